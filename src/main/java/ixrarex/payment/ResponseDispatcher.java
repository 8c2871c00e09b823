/*
 * Wraps the status, code and message of each response in a CommandWithArgs and passes it to the
 * held listener.
 */
package ixrarex.payment;

public class ResponseDispatcher
        extends BaseHandlerHolder<KvListener>
        implements ContentSource<BaseRequest> {
    public ResponseDispatcher(KvListener handler) {
        super(handler);
    }

    @Override
    public void onResponse(BaseRequest request) {
        // A request of any other type fails this cast with ClassCastException.
        TypedRequest3 cardRequest = (TypedRequest3) request;
        handler.onEvent(new CommandWithArgs(cardRequest.status, cardRequest.code, cardRequest.message));
    }
}
