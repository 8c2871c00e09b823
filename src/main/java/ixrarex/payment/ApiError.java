package ixrarex.payment;

/**
 * What a segment decode yields: the text read so far, the bit position it stopped at and, when
 * the segment ended on a pending digit, that digit as code.
 */
public final class ApiError {
    public final int position;
    public final String message;
    public final int code;
    public final boolean hasCode;

    public ApiError(int position, String message) {
        this.position = position;
        this.message = message;
        this.code = 0;
        this.hasCode = false;
    }

    public ApiError(int position, String message, int code) {
        this.position = position;
        this.message = message;
        this.code = code;
        this.hasCode = true;
    }
}
