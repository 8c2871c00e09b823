package ixrarex.payment;

/**
 * The PIN entry service's answer: how the entry ended and, when it succeeded, the PIN data.
 * PinEntryController.mapPinResult reads the status by position, so the order is fixed.
 */
public class PinResult {

    public enum Status {
        SUCCESS,
        /** Any failure that is neither a timeout nor a cancel: an internal error. */
        ERROR,
        TIMEOUT,
        CANCELLED_BY_USER
    }

    public final Status status;
    public final String value;

    public PinResult(Status status, String value) {
        this.status = status;
        this.value = value;
    }
}
