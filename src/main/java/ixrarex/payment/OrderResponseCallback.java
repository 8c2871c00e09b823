package ixrarex.payment;

/**
 * RequestManager's callback of the order request (json/GetOrder): the server's answer reaches the
 * listener as a ConfirmRequest carrying the OrderResponse, with the server's result code and text.
 */
public class OrderResponseCallback extends CallbackBase {

    public final ContentSource<ConfirmRequest> emitter;

    public OrderResponseCallback(ContentSource<ConfirmRequest> emitter) {
        super(emitter);
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(NamedContract contract) {
        OrderResponse response = (OrderResponse) contract;
        emitter.onResponse(new ConfirmRequest(AuthResult2.SUCCESSFUL, response.getResultCode(), null, response));
    }

    @Override
    public void onError(NamedContract contract) {
        OrderResponse response = (OrderResponse) contract;
        emitter.onResponse(new ConfirmRequest(AuthResult2.WITH_ERROR, response.getResultCode(), response.getResultStr(), response));
    }

    @Override
    public void onException(ExceptionResult result) {
        // The numeric code is kept only for a recognised code other than UNKNOWN. Otherwise the
        // code stays null; the raw exception message is the error text.
        ResponseCode codeEnum = ResponseCode.fromString(result.getMessage());
        String code = null;
        if (codeEnum != null && codeEnum != ResponseCode.UNKNOWN) {
            code = Integer.toString(codeEnum.code);
        }
        emitter.onResponse(new ConfirmRequest(AuthResult2.WITH_EXCEPTION, code, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        emitter.onRepeat(progress);
    }
}
