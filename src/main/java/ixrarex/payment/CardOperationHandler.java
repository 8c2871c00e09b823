package ixrarex.payment;

/**
 * Registers a refund whose card was keyed in (ManualChipStrategy, the REFUND case with manual
 * entry, which SessionFactory then confirms as a refund) the way SessionStepFactory registers one
 * whose card was read.
 */
public class CardOperationHandler extends SessionStepFactory {

    public CardOperationHandler(DisconnectHelper device, TransactionResponse2 transaction, TransactionData5 session) {
        super(device, transaction, session);
    }
}
