/*
 * Turns the four outcomes of a request (progress, success, error and exception) into calls on an
 * EventListener2. Success and error arrive as a BaseResponse and are wrapped in a TypedRequest
 * tagged with an AuthResult2 value. An exception is reported by message only.
 */
package ixrarex.payment;

public class CallbackAdapter extends CallbackBase {
    public CallbackAdapter(EventListener2 callback) {
        super(callback);
    }

    @Override
    public void onProgress(int progress) {
        ((EventListener2) listener).onProgress(progress);
    }

    @Override
    public void onSuccess(NamedContract resultContract) {
        // The contract is cast to BaseResponse, so any other NamedContract passed here throws
        // ClassCastException.
        BaseResponse result = (BaseResponse) resultContract;
        ((EventListener2) listener).handleEvent(new TypedRequest(AuthResult2.SUCCESSFUL, result.getResultCode(), null, result));
    }

    @Override
    public void onError(NamedContract resultContract) {
        BaseResponse result = (BaseResponse) resultContract;
        ((EventListener2) listener).handleEvent(new TypedRequest(AuthResult2.WITH_ERROR, result.getResultCode(), result.getResultStr(), result));
    }

    @Override
    public void onException(ExceptionResult exception) {
        // The exception message is matched against ResponseCode; a null or UNKNOWN match leaves
        // the result code null, while a known code such as one with code 5 becomes the string "5".
        ResponseCode rc = ResponseCode.fromString(exception.getMessage());
        String resultCode = null;
        if(rc != null && rc!=ResponseCode.UNKNOWN){
            resultCode = Integer.toString(rc.code);
        }

        ((EventListener2) listener).handleEvent(new TypedRequest(AuthResult2.WITH_EXCEPTION, resultCode, exception.getMessage(), null));
    }
}
