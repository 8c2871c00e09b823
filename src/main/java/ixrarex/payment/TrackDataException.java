package ixrarex.payment;

/**
 * Track data could not be encrypted: no key, or the cipher failed.
 */
public class TrackDataException extends Exception {

    public TrackDataException(String message) {
        super(message);
    }

    public TrackDataException(Throwable cause) {
        super(cause);
    }
}
