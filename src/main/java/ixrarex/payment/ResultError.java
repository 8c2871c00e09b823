package ixrarex.payment;

/**
 * The error a failed Result carries: its code and the message that tells the failure (the first
 * commit's ErrorInfo of a code and a message; that name is the reader error enum).
 */
public class ResultError {
    public final ErrorCode code;
    public final String message;

    public ResultError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ResultError{code=" + code + ", message=" + message + '}';
    }
}
