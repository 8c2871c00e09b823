package ixrarex.payment;

/**
 * A reader's encrypted message, as DefaultMapper takes it on its way to an EncryptedData. It
 * carries nothing the mapper reads.
 */
public class SecureMessage {
}
