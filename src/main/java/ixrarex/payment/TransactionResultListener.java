/*
 * Forwards progress, success, error and exception callbacks to a Handler2, turning each outcome
 * into an ApiResult2 that holds an AuthResult2 status, a message and a code string.
 */
package ixrarex.payment;

public class TransactionResultListener extends CallbackBase  {

    public TransactionResultListener(Handler2 paymentCallbacks) {
        super(paymentCallbacks);
    }

    @Override
    public void onProgress(int i) {
        ((Handler2) listener).onProgress(i);
    }

    @Override
    public void onSuccess(NamedContract value) {
        // Success reports the value's name with code "0", and the error path below reports "-1".
        NamedValue2 data = (NamedValue2) value;
        ((Handler2) listener).onResult(new ApiResult2(AuthResult2.SUCCESSFUL, data.name, String.valueOf(0)));
    }

    @Override
    public void onError(NamedContract data) {
        NamedValue2 errorResult = (NamedValue2) data;
        ((Handler2) listener).onResult(new ApiResult2(AuthResult2.WITH_ERROR, errorResult.name, String.valueOf(-1)));
    }

    @Override
    public void onException(ExceptionResult exception) {
        // A message that maps to no ResponseCode, or to UNKNOWN, gives a null code; any other
        // message gives the numeric code as a string.
        ResponseCode code = ResponseCode.fromString(exception.message);
        ((Handler2) listener).onResult(new ApiResult2(AuthResult2.WITH_EXCEPTION, exception.message,
                code == null || code == ResponseCode.UNKNOWN ? null : Integer.toString(code.code)));
    }

}
