package ixrarex.payment;

/**
 * Hears the steps of a reader run (CardReaderPresenter): a step that ends well lets the next
 * queued step run, with the step's own callback or, when it has none, with this one; a step that
 * fails ends the run with its outcome. When no step is left, the listener hears the run succeeded.
 */
public class ReaderStepsCallback implements CardReaderRequest {

    public final TransactionListener5 listener;
    public final InterfaceManager state;

    public ReaderStepsCallback(TransactionListener5 listener, InterfaceManager state) {
        this.listener = listener;
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ApiResult2 result) {
        if (result.source != AuthResult2.SUCCESSFUL) {
            listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
            return;
        }
        CommandExtended next;
        synchronized (state) {
            HistoryStack history = state.history;
            next = history.getNext();
            if (next != null) {
                history.moveNext();
            }
        }
        if (next == null) {
            listener.onCompleted(new Notification2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
        } else {
            state.dispatcher.dispatch(next.handler, next.command != null ? next.command : this);
        }
    }
}
