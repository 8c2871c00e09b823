/*
 * Event handler that accepts only MessageView events and answers each by sending a card-event
 * request whose response is routed back to the event's callback through an adapter.
 */
package ixrarex.payment;

import java.util.Objects;

public class CardEventHandler2 implements PaymentListener3 {

    public final TransactionController context;

    public CardEventHandler2(TransactionController context) {
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof MessageView;
    }

    @Override
    public void addItem(EventListener3 event) {
        DataCallback callback = (DataCallback) event;
        CardEventService service = context.sdkComponents.cardEventService;
        DataCallbackAdapter adapter = new DataCallbackAdapter(callback);
        // Fails fast with ClassCastException or NullPointerException unless the SDK's card event
        // service is a non-null CardEventServiceImpl.
        Objects.requireNonNull((CardEventServiceImpl) service);
        RequestManager.instance.send(new CardEventRequest(), CardEventResponse.class, new CardEventResponseHandler(adapter));
    }
}
