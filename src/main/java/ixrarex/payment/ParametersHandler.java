package ixrarex.payment;

/**
 * The parameters step's callback of a reader run (CardReaderPresenter, GET_REPORT and GET_STATUS):
 * once the reader has told its parameters, the run's next step runs (as the first commit's step
 * callbacks go on, e.g. PollCallback); a failed step ends the run with its outcome.
 */
public class ParametersHandler implements EventListener3<ApiResult2> {

    public final TransactionListener5 listener;
    public final TransactionController channel;
    public final SessionStore state;
    public final InterfaceManager dispatcher;

    public ParametersHandler(TransactionListener5 listener, TransactionController channel, SessionStore state,
                             InterfaceManager dispatcher) {
        this.listener = listener;
        this.channel = channel;
        this.state = state;
        this.dispatcher = dispatcher;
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
