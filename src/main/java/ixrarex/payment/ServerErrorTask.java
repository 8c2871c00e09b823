/*
 * When performed, calls PaymentError.ofServer with the request's data and error codes, then passes
 * the constant PaymentError.SERVER_ERROR to the handler held by the poll callback.
 */
package ixrarex.payment;

public class ServerErrorTask extends AbstractAction {
    public final PollCallback errorHandler;
    public final ApiResult2 request;

    public ServerErrorTask(PollCallback errorHandler, ApiResult2 request) {
        super();
        this.errorHandler = errorHandler;
        this.request = request;
    }

    @Override
    public void perform() {
        DeviceEventHandler behaviour = this.errorHandler.handler;
        PaymentError.ofServer(request.dataCode, request.errorCode);
        behaviour.handleError(PaymentError.SERVER_ERROR);
    }
}
