package ixrarex.payment;

/**
 * Where the fields of a message are written to; the message writers implement it.
 */
public interface FieldWriter {
}
