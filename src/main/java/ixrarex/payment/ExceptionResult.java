package ixrarex.payment;

/**
 * A request that failed with an exception rather than an answer. The message is the text handed
 * to the screens; RequestManager puts "-3" there for connection failures and time-outs, which
 * ResponseCode.fromString reads as NETWORK_CONNECTION_ERROR.
 */
public class ExceptionResult {

    public final Exception error;
    public final String message;

    public ExceptionResult(Exception error) {
        this(error, null);
    }

    public ExceptionResult(Exception error, String message) {
        this.error = error;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** The message under the name ResultCallback6 reads: it holds the error's code (e.g. "-3"). */
    public String getErrorCode() {
        return message;
    }
}
