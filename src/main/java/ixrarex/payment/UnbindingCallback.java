package ixrarex.payment;

/**
 * The unbinding step's callback (DialogUtils.createUnbindingStep): the lookup of the status of
 * the operation the card step ran. As the binding step's BindingCallback: a found operation is kept
 * and the flow moves on; a failure goes to the helper; a repeat reaches the view as its int result.
 */
public class UnbindingCallback extends BindingCallback {

    public UnbindingCallback(PrinterContract view, SessionStore sink, TransactionController router,
                             TransactionCallbackHelper helper) {
        super(null, view, sink, router, helper);
    }
}
