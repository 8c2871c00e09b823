package ixrarex.payment;

public class NetworkErrorTask extends AbstractAction {

    public final PaymentRegisterHandler owner;
    public final TypedRequest request;
    public final String errorCode, errorDescription;

    @Override
    public void perform() {
        PaymentRegisterView event = owner.register;
        BaseRequest baseRequest = request;
        // Fills SERVER_ERROR's fields; the returned value is not needed because the same constant
        // is passed next. This must run before declineWith, or the listener sees stale server text.
        PaymentError.ofServerWithExtras(baseRequest.message, baseRequest.code, errorCode, errorDescription);
        event.declineWith(PaymentError.SERVER_ERROR, new SessionError(owner.model, null));
    }

    public NetworkErrorTask(PaymentRegisterHandler owner, TypedRequest request, String errorCode, String errorDescription) {
        this.owner = owner;
        this.request = request;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
