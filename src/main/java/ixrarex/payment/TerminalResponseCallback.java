/*
 * Turns RtpResponse callbacks into RtpRequest results for the listener. A success maps to
 * SUCCESSFUL. An error maps to NEED_READER_PASSWORD when its result code is "045", and to
 * WITH_ERROR otherwise. An exception maps to WITH_EXCEPTION, with a code parsed from its message.
 * Progress is passed on as onRepeat.
 */
package ixrarex.payment;

public class TerminalResponseCallback extends CallbackBase {
    public TerminalResponseCallback(ContentSource<RtpRequest> view) {
        super(view);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        RtpResponse response = (RtpResponse) contract;
        ((ContentSource) listener).onResponse(new RtpRequest(AuthResult2.SUCCESSFUL, response.getResultCode(), response.getResultStr(), response));
    }

    @Override
    public void onError(NamedContract contract) {
        RtpResponse response = (RtpResponse) contract;
        // A string match on the result code: only exactly "045" selects the password case.
        if (response.getResultCode().equals("045")) {
            ((ContentSource) listener).onResponse(new RtpRequest(AuthResult2.NEED_READER_PASSWORD, response.getResultCode(), response.getResultStr(), response));
        } else {
            ((ContentSource) listener).onResponse(new RtpRequest(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), response));
        }
    }

    @Override
    public void onException(ExceptionResult exceptionResult) {
        final ResponseCode code = ResponseCode.fromString(exceptionResult.getMessage());
        // The code is null when the message gives no ResponseCode or gives UNKNOWN; otherwise it
        // is the decimal number, so a code of 45 becomes "45".
        final String responseCode = (code == null || code == ResponseCode.UNKNOWN) ? null : Integer.toString(code.code);
        ((ContentSource) listener).onResponse(new RtpRequest(AuthResult2.WITH_EXCEPTION, responseCode, exceptionResult.getMessage(), null));
    }

    @Override
    public void onProgress(int i) {
        ((ContentSource) listener).onRepeat(i);
    }
}
