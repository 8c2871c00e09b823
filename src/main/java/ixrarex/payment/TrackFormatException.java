package ixrarex.payment;

/**
 * Track-2 or PAN data is not in the expected format, so it cannot be masked.
 */
public class TrackFormatException extends Exception {

    public TrackFormatException(String message) {
        super(message);
    }
}
