package ixrarex.payment;

public interface UuidCallback extends Request<ReceiptRequest> {
    /** The name the connection check reports under; the same as onResult. */
    default void onEvent(ReceiptRequest request) {
        onResult(request);
    }
}
