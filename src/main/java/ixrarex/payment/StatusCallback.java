package ixrarex.payment;

/**
 * Takes the server's answer to a StatusRequest and hands its listener (an EventListener3) the
 * outcome as a PoRequest: SUCCESSFUL only when the server reports the status SUCCESS.
 */
public class StatusCallback extends CallbackBase {

    public StatusCallback(EventListener3 listener) {
        super(listener);
    }

    @Override
    public void onSuccess(NamedContract response) {
        StatusResponse status = (StatusResponse) response;
        AuthResult2 kind = status.status == ResultStatus.SUCCESS ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR;
        deliver(new PoRequest(kind, status.getResultStr(), null));
    }

    @Override
    public void onError(NamedContract response) {
        deliver(new PoRequest(AuthResult2.WITH_ERROR, ((BaseResponse) response).getResultStr(), null));
    }

    @Override
    public void onException(ExceptionResult result) {
        deliver(new PoRequest(AuthResult2.WITH_EXCEPTION, result.getMessage(), null));
    }

    /** A status request has no stages to report. */
    @Override
    public void onProgress(int progress) {
    }

    @SuppressWarnings("unchecked")
    public void deliver(PoRequest result) {
        ((EventListener3) listener).onEvent(result);
    }
}
