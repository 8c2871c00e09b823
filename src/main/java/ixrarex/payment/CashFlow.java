package ixrarex.payment;

/**
 * The run of a cash operation.
 */
public class CashFlow extends TransactionFlow {

    public CashFlow(PrinterContract callback, DelayedCallback callbackExecutor, ModuleRegistry modules, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
