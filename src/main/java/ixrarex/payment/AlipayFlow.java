package ixrarex.payment;

/**
 * The run of an Alipay operation.
 */
public class AlipayFlow extends TransactionFlow {

    public AlipayFlow(PrinterContract callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
