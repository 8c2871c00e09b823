package ixrarex.payment;

/**
 * The upload step's callback of the status run (CardReaderPresenter, GET_STATUS): once the host
 * has answered, the run's next step (the disconnect) runs; a failed step ends the run with its
 * outcome.
 */
public class UploadHandler implements EventListener3<ApiResult2> {

    public final InterfaceManager dispatcher;
    public final TransactionListener5 listener;

    public UploadHandler(InterfaceManager dispatcher, TransactionListener5 listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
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
