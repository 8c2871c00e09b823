package ixrarex.payment;

/**
 * Hands a reader's answer to a request on to a DialogCallback; a reader error reaches it as the
 * ErrorInfo the mapper gives for it.
 */
public class SignCallbackAdapter implements Marker17, ListenerMarker, AidLoadingCallback, KeyLoadingCallback {
    public final CardErrorMapper mapper;
    public final DialogCallback callback;

    public SignCallbackAdapter(CardErrorMapper mapper, DialogCallback callback) {
        this.mapper = mapper;
        this.callback = callback;
    }

    public void onSuccess() {
        callback.onConfirm();
    }

    public void onCancel() {
        callback.onCancel();
    }

    public void onError(TerminalError error) {
        callback.onResult((ErrorInfo) mapper.apply(error));
    }

    public void onMessage(String message) {
        callback.onMessage(message);
    }
}
