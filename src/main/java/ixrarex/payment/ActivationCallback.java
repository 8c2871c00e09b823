/*
 * Turns activation job events into ActivationResult values for the ContentSource passed in, which
 * the base class keeps as listener. Progress goes to onRepeat. Success and error wrap the
 * TerminalConfig2 result code, text and response with the SUCCESSFUL or WITH_ERROR kind.
 */
package ixrarex.payment;

/**
 * Activation job callback
 */
public class ActivationCallback extends CallbackBase {

    public ActivationCallback(ContentSource<ActivationResult> source) {
        super(source);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProgress(int status) {
        ((ContentSource) listener).onRepeat(status);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(NamedContract response) {
        // The cast throws ClassCastException unless the response is a TerminalConfig2. The error
        // path below relies on the same cast.
        TerminalConfig2 activationResponse = (TerminalConfig2) response;
        ((ContentSource) listener).onResponse(new ActivationResult(AuthResult2.SUCCESSFUL,
                activationResponse.getResultCode(), activationResponse.getResultStr(), activationResponse));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(NamedContract response) {
        TerminalConfig2 activationResponse = (TerminalConfig2) response;
        ((ContentSource) listener).onResponse(new ActivationResult(AuthResult2.WITH_ERROR,
                activationResponse.getResultCode(), activationResponse.getResultStr(), activationResponse));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onException(ExceptionResult t) {
        // A code is passed on only when the message parses to a known code other than UNKNOWN;
        // then it is the numeric string. Otherwise the code is null. No response object is
        // attached.
        ResponseCode code = ResponseCode.fromString(t.getMessage());
        ((ContentSource) listener).onResponse(new ActivationResult(AuthResult2.WITH_EXCEPTION,
                (code != null && code != ResponseCode.UNKNOWN) ? Integer.toString(code.code) : null,
                t.getMessage(),
                null));
    }
}
