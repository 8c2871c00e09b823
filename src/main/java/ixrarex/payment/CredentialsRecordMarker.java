package ixrarex.payment;

/**
 * Extra argument of the {@link CredentialsRecord} constructor; the record keeps nothing of it.
 */
public interface CredentialsRecordMarker {
}
