/*
 * Accepts CompletionHandler events. It answers each one by sending a StatusRequest, whose
 * StatusResponse returns through StatusCallback and ConfigHolder4 to the status callback that was
 * passed in.
 */
package ixrarex.payment;

import java.util.Objects;

public class EventBusHandler implements PaymentListener3 {

    public final TransactionController context;

    @Override
    public boolean isEmpty(){
        // Returns false, while the other listeners of this kind in this code return true.
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 event){
        return event instanceof CompletionHandler;
    }

    @Override
    public void addItem(EventListener3 previousEvent){
        // Assumes the event is a PaymentStatusCallback; any other type throws ClassCastException.
        PaymentStatusCallback paymentStatusCallback = (PaymentStatusCallback) previousEvent;
        StatusSourceImpl source = this.context.dataStore.source;
        ConfigHolder4 callback = new ConfigHolder4(paymentStatusCallback);
        // Throws NullPointerException when the controller's data store has no source, before
        // anything is sent.
        Objects.requireNonNull(source);
        RequestManager.instance.send(new StatusRequest(), StatusResponse.class, new StatusCallback(callback));
    }

    public EventBusHandler(TransactionController transactionManager) {
        this.context = transactionManager;
    }
}
