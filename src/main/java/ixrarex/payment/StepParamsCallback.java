package ixrarex.payment;

/**
 * RequestManager's callback of a workflow step's parameters request (json/GetStepParams): the
 * server's answer, error or failure reaches the handler as a DeviceRequest.
 */
public class StepParamsCallback extends CallbackBase {

    public StepParamsCallback(DeviceResponseHandler handler) {
        super(handler);
    }

    @Override
    public void onSuccess(NamedContract response) {
        ParamsResponse params = (ParamsResponse) response;
        ((DeviceResponseHandler) listener).onResponse(new DeviceRequest(AuthResult2.SUCCESSFUL,
                params.getResultCode(), params.getResultStr(), params));
    }

    @Override
    public void onError(NamedContract response) {
        ParamsResponse params = (ParamsResponse) response;
        ((DeviceResponseHandler) listener).onResponse(new DeviceRequest(AuthResult2.WITH_ERROR,
                params.getResultCode(), params.getResultStr(), params));
    }

    /**
     * No answer: the code is kept only when it is a known one; the handler reads a failure's text
     * from the payload, which is empty here.
     */
    @Override
    public void onException(ExceptionResult result) {
        ResponseCode code = ResponseCode.fromString(result.getMessage());
        String codeText = code != null && code != ResponseCode.UNKNOWN ? Integer.toString(code.code) : null;
        ((DeviceResponseHandler) listener).onResponse(new DeviceRequest(AuthResult2.WITH_EXCEPTION,
                codeText, result.getMessage(), new ParamsResponse()));
    }

    @Override
    public void onProgress(int progress) {
        Log2.info("GetStepParams progress %d", progress);
    }
}
