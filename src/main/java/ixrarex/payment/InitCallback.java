package ixrarex.payment;

/**
 * Gets how the SDK core's start went and hands it to its listener as a PoRequest: SUCCESSFUL
 * for SUCCESS, otherwise WITH_ERROR with the status's name as the message.
 */
public class InitCallback {
    public final EventListener3 listener;

    public InitCallback(EventListener3 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void onInitStatus(InitStatus status) {
        AuthResult2 kind = status == InitStatus.SUCCESS ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR;
        listener.onEvent(new PoRequest(kind, status == InitStatus.SUCCESS ? null : status.name(), null));
    }

    /**
     * A start whose request got no answer: its error code (RequestManager's -3 for an unreachable
     * server) goes with it as the code, where a Connect's answer (ReceiptRequest) has its code.
     */
    @SuppressWarnings("unchecked")
    public void onInitFailure(String code) {
        listener.onEvent(new PoRequest(AuthResult2.WITH_ERROR, InitStatus.INITIALIZATION_FAIL.name(), code));
    }
}
