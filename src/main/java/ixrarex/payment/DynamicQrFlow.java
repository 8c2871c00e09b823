package ixrarex.payment;

/**
 * The run of an operation paid through a dynamic QR code.
 */
public class DynamicQrFlow extends TransactionFlow {

    public DynamicQrFlow(ExternalPaymentCallback callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
