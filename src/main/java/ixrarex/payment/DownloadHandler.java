package ixrarex.payment;

/**
 * The download step's callback of the status run (CardReaderPresenter, GET_STATUS): once the host
 * has answered, the run's next step runs (as the first commit's step callbacks go on, e.g.
 * PollCallback); a failed step ends the run with its outcome.
 */
public class DownloadHandler implements EventListener3<ApiResult2> {

    public final InterfaceManager dispatcher;
    public final TransactionListener5 listener;
    public final SessionStore state;
    public final TransactionController channel;

    public DownloadHandler(InterfaceManager dispatcher, TransactionListener5 listener, SessionStore state,
                           TransactionController channel) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.state = state;
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ApiResult2 result) {
        if (result.source != AuthResult2.SUCCESSFUL) {
            listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
            return;
        }
        dispatcher.processNext();
    }
}
