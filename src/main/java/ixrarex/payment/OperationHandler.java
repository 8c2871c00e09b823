package ixrarex.payment;

/**
 * Hands the answer to an OperationQuery on as a ServiceRequest: the operation found, the
 * server's refusal text and code, or the failure's message and code.
 */
public class OperationHandler extends CallbackBase {

    public OperationHandler(EventListener3<ServiceRequest> callback) {
        super(callback);
    }

    @Override
    public void onSuccess(NamedContract response) {
        deliver(new ServiceRequest(AuthResult2.SUCCESSFUL, null, null, ((OperationResponse) response).getOperation()));
    }

    @Override
    public void onError(NamedContract response) {
        deliver(new ServiceRequest(AuthResult2.WITH_ERROR, ((BaseResponse) response).getResultStr(), ((BaseResponse) response).getResultCode(), null));
    }

    @Override
    public void onException(ExceptionResult result) {
        deliver(new ServiceRequest(AuthResult2.WITH_EXCEPTION, result.getMessage(), result.getErrorCode(), null));
    }

    @Override
    public void onProgress(int progress) {
    }

    @SuppressWarnings("unchecked")
    public void deliver(ServiceRequest result) {
        ((EventListener3<ServiceRequest>) listener).onEvent(result);
    }
}
