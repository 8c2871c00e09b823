package ixrarex.payment;

/**
 * The run of an operation on an earlier one (cancel, reversal of the last), whatever it was paid with.
 */
public class GenericOperationFlow extends TransactionFlow {

    public GenericOperationFlow(PrinterContract callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
