/*
 * Casts each event to ReceiptRequest and passes its id, name, owner, approval flag, items and
 * payload to the listener as a new ReceiptMessage. Any other event type throws ClassCastException.
 */
package ixrarex.payment;

/**
 * Forwards received receipt requests to a MessageSource.
 */
public class MessageForwarder implements UuidCallback {
    public final MessageSource listener;

    public MessageForwarder(MessageSource listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Event event) {
        ReceiptRequest request = (ReceiptRequest) event;
        listener.deliver(new ReceiptMessage(request.id, request.name, request.owner,
                request.approved, request.items, request.payload));
    }
}
