package ixrarex.payment;

/**
 * Head step of an mVisa payment with no workflow step after it (StartPaymentAction heads the one
 * that has): marks the transaction as an mVisa payment and asks the core to start it.
 */
public class ReversalRequestHandler extends PaymentHeadStep {

    public ReversalRequestHandler(TransactionController controller, SessionStore session) {
        super(controller, session, TransactionCallbackAdapter.class, CardOperationType.PAYMENT, PaymentMethod.M_VISA, false);
    }
}
