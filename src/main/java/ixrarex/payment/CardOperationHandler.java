package ixrarex.payment;

/**
 * Registers a card payment whose card was keyed in (ManualChipStrategy) the way PaymentRegisterSender
 * registers a read card, with no cached receipt header, so the request takes the default timeout.
 */
public class CardOperationHandler extends PaymentRegisterSender {

    public CardOperationHandler(DisconnectHelper device, TransactionResponse2 transaction, TransactionData5 session) {
        super(device, transaction, session, null);
    }
}
