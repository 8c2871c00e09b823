package ixrarex.payment;

/**
 * The go-bonus step's callback in the bonus flow: once the bonus amount has reached the running
 * operation the flow moves on to its next step; otherwise the flow's listener hears the failure.
 */
public class GoBonusCallback implements ReaderEventCallback {

    public final InterfaceManager state;

    public GoBonusCallback(InterfaceManager state) {
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ErrorResult result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            state.processNext();
        } else {
            state.listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
        }
    }
}
