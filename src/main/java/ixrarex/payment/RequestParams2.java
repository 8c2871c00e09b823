/*
 * Holds an error response's code, status, message and details as final fields, stored as given
 * without checks.
 */
package ixrarex.payment;

public class RequestParams2 extends BaseRequest2 {
    public final ErrorCode4 status;
    public final String code;
    public final String message;
    public final Details2 details;

    // the third argument is accepted but not stored
    public RequestParams2(
            String code, ErrorCode4 status, String isPermanent,
            String message, Details2 details) {
        this.code = code;
        this.status = status;
        this.message = message;
        this.details = details;
    }
}
