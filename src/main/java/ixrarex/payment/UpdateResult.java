package ixrarex.payment;

/**
 * How a reader update ended: its status and, for any status but SUCCESSFUL, the reader's error.
 */
public class UpdateResult implements Event {
    public final AuthResult2 status;
    public final ErrorData error;

    public UpdateResult(AuthResult2 status, ErrorData error) {
        this.status = status;
        this.error = error;
    }
}
