package ixrarex.payment;

/**
 * The binding step's callback (DialogUtils.createBindingStep): the lookup of the details of the
 * operation the card step ran. Found details are kept and the flow moves on; a failure goes to
 * the helper; a repeat reaches the view as its int result.
 */
public class BindingCallback implements ReaderContract {

    public final InterfaceManager state;
    public final PrinterContract view;
    public final SessionStore sink;
    public final TransactionController router;
    public final TransactionCallbackHelper helper;

    public BindingCallback(InterfaceManager state, PrinterContract view, SessionStore sink,
                           TransactionController router, TransactionCallbackHelper helper) {
        this.state = state;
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
