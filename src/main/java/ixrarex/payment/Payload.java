package ixrarex.payment;

/**
 * Marks the data that a server answer carries besides its result fields.
 */
public interface Payload {
}
