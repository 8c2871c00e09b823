package ixrarex.payment;

/**
 * The callback of the step that follows a shown payment result (showPaymentResult): a SUCCESSFUL
 * step moves the flow on; any other outcome reaches the screen that shows the result, when it
 * hears completions.
 */
public class ResultEventCallback implements ResultEventListener {

    public final ResultView view;
    public final TransactionController router;
    public final SessionStore session;
    public final InterfaceManager state;

    public ResultEventCallback(ResultView view, TransactionController router, SessionStore session, InterfaceManager state) {
        this.view = view;
        this.router = router;
        this.session = session;
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        if (result.source == AuthResult2.SUCCESSFUL) {
            state.processNext();
        } else if (view instanceof TransactionListener5) {
            ((TransactionListener5) view).onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
        }
    }
}
