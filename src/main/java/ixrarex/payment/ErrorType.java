/*
 * Pairs each error kind with a string resource for its message and the ResponseCode it reports.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public enum ErrorType {
    //technical errors
    TECHNICAL_ERROR(R.string.technical_error_description, ResponseCode.TECHNICAL_ERROR),
    //unknown error
    UNKNOWN(R.string.unknown_error, ResponseCode.UNKNOWN);

    /**
     * Android string resource id for the message, resolved against the app's resources.
     */
    public final int messageResId;
    public final ResponseCode statusCode;

    ErrorType(int messageResId, ResponseCode statusCode) {
        this.messageResId = messageResId;
        this.statusCode = statusCode;
    }
}
