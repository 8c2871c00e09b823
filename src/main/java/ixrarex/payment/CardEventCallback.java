package ixrarex.payment;

import java.util.List;

/**
 * The transaction list step's callback: a successful list goes to the listener as its list; then
 * every result, a successful one too, as a completion with the request's status, message and code.
 */
public class CardEventCallback extends Adapter<CardEventListener> implements StatusCallback3 {

    public CardEventCallback(CardEventListener listener) {
        super(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ItemsRequest result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            view.onDevicesChanged((List) result.items);
        }
        view.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }

    /**
     * The progress code reaches the listener as its int result.
     */
    @Override
    public void onItemSelected(int id) {
        view.onResult(id);
    }
}
