package ixrarex.payment;

public class ServiceStopCallback implements CompletionCallback {

    public final TransactionCallbacks2 callbacks;

    public ServiceStopCallback(TransactionCallbacks2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onComplete() {
        callbacks.onRefundOperationRequested();
    }
}
