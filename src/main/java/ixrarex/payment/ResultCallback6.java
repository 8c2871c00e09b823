/*
 * Callback that turns a service call's outcome into a PoRequest for the owner's result consumer.
 * Success and error pass the response text and result code with SUCCESSFUL or WITH_ERROR. An
 * exception gives WITH_EXCEPTION with null text and code, and progress updates are dropped.
 */
package ixrarex.payment;

public class ResultCallback6 extends CallbackBase {
    public final ServiceWrapper owner;

    public ResultCallback6(ServiceWrapper owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onProgress(int status) {
        // status updates are ignored
    }

    @Override
    public void onException(ExceptionResult error) {
        AuthResult2 resultKind = AuthResult2.WITH_EXCEPTION;
        ResponseCode status = ResponseCode.fromString(error.getErrorCode());
        String statusCode = status != null && status != ResponseCode.UNKNOWN ? Integer.toString(status.code) : null;
        owner.resultHandler.consumer.accept(new PoRequest(resultKind, null, null));
    }

    @Override
    public void onSuccess(NamedContract response) {
        // Both success and error cast the response to EmptyModel, so any other NamedContract type
        // throws ClassCastException. getResponse must return non-null before getText is called.
        EmptyModel raw = (EmptyModel) response;
        String text = raw.getResponse().getText();
        raw.getResultCode();
        raw.getResultCode();
        owner.resultHandler.consumer.accept(new PoRequest(
                AuthResult2.SUCCESSFUL,
                text,
                raw.getResultCode()
        ));
    }

    @Override
    public void onError(NamedContract response) {
        // Reported to the consumer as WITH_ERROR with the response text and code.
        EmptyModel raw = (EmptyModel) response;
        String text = raw.getResponse().getText();
        raw.getResultCode();
        raw.getResultCode();
        owner.resultHandler.consumer.accept(new PoRequest(
                AuthResult2.WITH_ERROR,
                text,
                raw.getResultCode()
        ));
    }
}
