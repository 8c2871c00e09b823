package ixrarex.payment;

/**
 * Marks a message body that RequestManager sends or reads back: requests, responses and their
 * parts.
 */
public interface NamedContract {
}
