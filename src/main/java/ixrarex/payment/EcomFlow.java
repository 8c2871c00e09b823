package ixrarex.payment;

/**
 * The run of an e-commerce (payment link) operation.
 */
public class EcomFlow extends TransactionFlow {

    public EcomFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
