package ixrarex.payment;

/**
 * Head step of a dynamic QR payment with no workflow step after it (PaymentCallback2 heads the one
 * that has): marks the transaction as a dynamic QR payment and asks the core to start it.
 */
public class CardDataHandler extends PaymentHeadStep {

    public CardDataHandler(TransactionController controller, SessionStore session) {
        super(controller, session, TransactionViewListener.class, CardOperationType.PAYMENT, PaymentMethod.DYNAMIC_QR, false);
    }
}
