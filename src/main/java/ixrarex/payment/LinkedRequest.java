package ixrarex.payment;

/**
 * Adds nothing to ResultResponse and only gives it a distinct type.
 */
public class LinkedRequest extends ResultResponse {
    public LinkedRequest(ResultData2 errorResponse3) {
        super(errorResponse3);
    }
}
