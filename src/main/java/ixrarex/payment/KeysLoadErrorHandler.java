package ixrarex.payment;

public class KeysLoadErrorHandler implements ErrorCallback {

    public final LoadCallback callback;

    public KeysLoadErrorHandler(PaymentKeysLoader mirPaymentKeysLoader, LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorData errorData) {
        // The callback must be a TerminalErrorListener, otherwise reporting the failure throws
        // ClassCastException.
        LoadCallback callback = this.callback;
        TerminalError unknown = TerminalError.UNKNOWN;
        ErrorCode4 codeError = (ErrorCode4) new PrimaryErrorParser().map(errorData.errorCode);
        TerminalError error;
        // A code with no mapping counts as UNKNOWN, which triggers the error-type fallback below.
        if (codeError == null) {
            error = unknown;
        } else {
            error = ErrorCode4.mapToCommonError(codeError);
        }
        // Fall back to the error type when the error code gives no known error
        TerminalError result = error == unknown
                ? ErrorCode4.mapToCommonError((ErrorCode4) new SecondaryErrorParser().map(errorData.errorType))
                : error;
        ((TerminalErrorListener) callback).onError(result);
    }

}
