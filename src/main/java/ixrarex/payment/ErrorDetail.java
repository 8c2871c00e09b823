package ixrarex.payment;

/**
 * An error as handed back to an external caller: its category, and the numeric code and message
 * that go into the host error.
 */
public class ErrorDetail {
    public final ErrorCode errorCode;
    public final String code;
    public final String message;

    public ErrorDetail(ErrorCode errorCode, String code, String message) {
        this.errorCode = errorCode;
        this.code = code;
        this.message = message;
    }
}
