package ixrarex.payment;

/**
 * Turns the server's answer to a printer-side request into a ProcessingResult for the emitter:
 * the answer's result code and text, or the exception's message when no answer came. A repeat of
 * the request is passed on as onRepeat.
 */
public class ProcessingResponseHandler extends CallbackBase {

    public ProcessingResponseHandler(ContentSource<ProcessingResult> emitter) {
        super(emitter);
    }

    @SuppressWarnings("unchecked")
    public final ContentSource<ProcessingResult> emitter() {
        return (ContentSource<ProcessingResult>) listener;
    }

    @Override
    public void onSuccess(NamedContract response) {
        EmptyResponse answer = (EmptyResponse) response;
        emitter().onResponse(new ProcessingResult(AuthResult2.SUCCESSFUL, answer.getResultCode(), answer.getResultStr(), answer));
    }

    @Override
    public void onError(NamedContract response) {
        EmptyResponse answer = (EmptyResponse) response;
        emitter().onResponse(new ProcessingResult(AuthResult2.WITH_ERROR, answer.getResultCode(), answer.getResultStr(), answer));
    }

    @Override
    public void onException(ExceptionResult result) {
        emitter().onResponse(new ProcessingResult(AuthResult2.WITH_EXCEPTION, null, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        emitter().onRepeat(progress);
    }
}
