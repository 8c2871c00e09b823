package ixrarex.payment;

/**
 * Registers the refund whose card was read (SessionController3) the way CardOperationHandler
 * registers a keyed-in one: through PaymentRegisterSender with no cached receipt header.
 */
public class SessionStepFactory extends PaymentRegisterSender {

    public SessionStepFactory(DisconnectHelper device, TransactionResponse2 transaction, TransactionData5 session) {
        super(device, transaction, session, null);
    }
}
