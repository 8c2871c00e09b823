package ixrarex.payment;

/**
 * Sends one operation status request when the core's facade runs it.
 */
public class ServiceRequestRunner implements Runnable {
    public final OperationStatusRequest request;

    public ServiceRequestRunner(OperationStatusRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.send();
    }
}
