package ixrarex.payment;

/**
 * The unbinding step's callback (DialogUtils.createUnbindingStep): the lookup of the status of
 * the operation the card step ran. A found operation is kept and the flow moves on; a failure
 * goes to the helper; a repeat reaches the view as its int result.
 */
public class UnbindingCallback implements ReaderContract {

    public final PrinterContract view;
    public final SessionStore sink;
    public final TransactionController router;
    public final TransactionCallbackHelper helper;

    public UnbindingCallback(PrinterContract view, SessionStore sink, TransactionController router,
                             TransactionCallbackHelper helper) {
        this.view = view;
        this.sink = sink;
        this.router = router;
        this.helper = helper;
    }

    @Override
    public void onEvent(ServiceRequest response) {
        if (response.source == AuthResult2.SUCCESSFUL) {
            helper.onFound(response.source2);
        } else {
            helper.onFailed(response);
        }
    }

    @Override
    public void onItemSelected(int id) {
        view.onResult(id);
    }
}
