package ixrarex.payment;

/**
 * The run of an mVisa operation. It is the mVisa workflows' PaymentView (LocationSubscriber, the
 * refund's run, casts its view to one): a code to show goes to the screen's listener, and the
 * transaction the workflow holds goes to it as its update.
 */
public class MVisaFlow extends CodePaymentFlow {

    public MVisaFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
