package ixrarex.payment;

/**
 * Runs once the device has been configured again after a failed poll: the failure is logged as a
 * server error and the device's handler is told of it.
 */
public final class DisconnectRetry implements DeferredAction {
    public final PollCallback callback;
    public final DisconnectHelper device;
    public final ApiResult2 response;

    public DisconnectRetry(PollCallback callback, DisconnectHelper device, ApiResult2 response) {
        this.callback = callback;
        this.device = device;
        this.response = response;
    }

    @Override
    public void execute() {
        PaymentError.ofServer(response.dataCode, response.errorCode);
        callback.handler.handleError(PaymentError.SERVER_ERROR);
    }
}
