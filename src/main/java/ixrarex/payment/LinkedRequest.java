package ixrarex.payment;

/**
 * Adds nothing to ErrorRequest and only gives it a distinct type.
 */
public class LinkedRequest extends ErrorRequest {
    public LinkedRequest(ErrorResponse3 errorResponse3) {
        super(errorResponse3);
    }
}
