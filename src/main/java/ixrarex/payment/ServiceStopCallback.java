/*
 * Event listener that ignores the event's contents and, for each event it receives, asks the
 * transaction callbacks to request a refund operation.
 */
package ixrarex.payment;

public class ServiceStopCallback implements ReversalEventData<Event> {

    public final TransactionCallbacks2 callbacks;

    public ServiceStopCallback(TransactionCallbacks2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onEvent(Event completed) {
        callbacks.onRefundOperationRequested();
    }
}
