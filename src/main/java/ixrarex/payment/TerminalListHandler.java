package ixrarex.payment;

/**
 * The workflow step's callback once the payment workflow is chosen (showTerminalList): a
 * SUCCESSFUL answer to the sent workflow parameters moves the flow on to its next step; anything
 * else, the repeats and a retry reach the waiting view.
 */
public class TerminalListHandler implements LoadableView<Notification2>, EventListener3<Event> {

    public final LoadableView view;
    public final SessionStore session;
    public final InterfaceManager state;

    public TerminalListHandler(LoadableView view, SessionStore session, InterfaceManager state) {
        this.view = view;
        this.session = session;
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCompleted(Notification2 result) {
        if (result != null && result.result == AuthResult2.SUCCESSFUL) {
            // The workflow has been sent: its parameters are not sent again by a later step.
            session.listValues.remove("paymentWorkFlowParameters");
            state.processNext();
        } else {
            view.onCompleted(result);
        }
    }

    @Override
    public void onCancel() {
        view.onCancel();
    }

    @Override
    public void onResult(int repeat) {
        view.onResult(repeat);
    }

    @Override
    public void showRetry() {
        view.showRetry();
    }

    /** A step's ApiResult2 is heard as the completion. */
    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
