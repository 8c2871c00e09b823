package ixrarex.payment;

/**
 * A payment request that the server refused, with the error code and text it sent back.
 */
public class TextPaymentRequest {
    public final String errorCode;
    public final String errorMessage;

    public TextPaymentRequest(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
