package ixrarex.payment;

/**
 * The run of a card operation whose card number is typed in.
 */
public class ManualCardFlow extends TransactionFlow {

    public ManualCardFlow(PrinterContract callback, ModuleRegistry modules, DelayedCallback callbackExecutor, TransactionResponse2 response) {
        super(callback, callbackExecutor, modules, response);
    }
}
