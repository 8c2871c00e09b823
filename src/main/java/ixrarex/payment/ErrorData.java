/*
 * Immutable pair of an error code and an error type whose toString prints both values labelled by
 * name, for logs and debugging.
 */
package ixrarex.payment;

public class ErrorData {

    public final ErrorCode2 errorCode;
    public final ErrorCode5 errorType;

    public ErrorData(ErrorCode2 errorCode, ErrorCode5 errorType) {
        this.errorCode = errorCode;
        this.errorType = errorType;
    }

    @Override
    public String toString() {
        return Strings.newBuilder("ErrorData: errorCode = ").append(this.errorCode).append(", errorType = ").append(this.errorType).toString();
    }
}
