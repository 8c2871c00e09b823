package ixrarex.payment;

/**
 * Head step of an Alipay payment followed by the workflow step (AlipayPaymentHandler heads the one
 * without): marks the transaction as an Alipay payment and asks the core to start it.
 */
public class SetupPaymentHandler extends PaymentHeadStep {

    public SetupPaymentHandler(TransactionController controller, SessionStore session) {
        super(controller, session, TransactionEventListener2.class, CardOperationType.PAYMENT, PaymentMethod.ALIPAY, true);
    }
}
