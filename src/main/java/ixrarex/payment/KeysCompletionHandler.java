package ixrarex.payment;

/**
 * The head step's callback of the terminal keys run (CardReaderPresenter, GET_REPORT): once the
 * run has started, the reader to connect is looked up (the reader search, as the card flows' result
 * step runs it), its offer going to the run's listener; a failed start ends the run with its outcome.
 */
public class KeysCompletionHandler implements CardReaderRequest, ResultListener3 {

    public final ItemListView listener;
    public final TransactionController channel;
    public final SessionStore state;
    public final InterfaceManager dispatcher;

    public KeysCompletionHandler(ItemListView listener, TransactionController channel, SessionStore state,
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
        channel.execute(new TransactionResultHandler2(listener, channel, state, dispatcher));
    }
}
