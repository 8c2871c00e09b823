package ixrarex.payment;

public class OrderResponseCallback extends CallbackBase {

    public OrderResponseCallback(ContentSource<ConfirmRequest> emitter) {
        super(emitter);
    }

    @Override
    public void onSuccess(NamedContract contract) {
        OrderResponse response = (OrderResponse) contract;
        emitter.emit(new ConfirmRequest(AuthResult2.SUCCESSFUL, response.getOrderId(), null, response));
    }

    @Override
    public void onError(NamedContract contract) {
        OrderResponse response = (OrderResponse) contract;
        emitter.emit(new ConfirmRequest(AuthResult2.WITH_ERROR, response.getOrderId(), response.getErrorMessage(), response));
    }

    @Override
    public void onException(ExceptionResult result) {
        // The numeric code is kept only for a recognised code other than UNKNOWN. Otherwise the
        // second argument stays null.
        ResponseCode codeEnum = ResponseCode.fromString(result.getMessage());
        String message = null;
        if (codeEnum != null && codeEnum != ResponseCode.UNKNOWN) {
            message = Integer.toString(codeEnum.code);
        }
        // The code goes in the order-id position, and the raw exception message is the error text.
        emitter.emit(new ConfirmRequest(AuthResult2.WITH_EXCEPTION, message, result.getMessage(), null));
    }

    @Override
    public void onProgress(int progress) {
        emitter.setProgress(progress);
    }
}
