package ixrarex.payment;

/**
 * Lets a ReaderContract (the app's listener for a started transaction) take the core's
 * ServiceRequest answers as a plain event listener.
 */
public class ResponseListenerAdapter implements EventListener3<ServiceRequest> {

    public final ReaderContract listener;

    public ResponseListenerAdapter(ReaderContract listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(ServiceRequest event) {
        listener.onEvent(event);
    }
}
