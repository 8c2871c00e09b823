package ixrarex.payment;

/**
 * The run of an mVisa operation.
 */
public class MVisaFlow extends TransactionFlow {

    public MVisaFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
