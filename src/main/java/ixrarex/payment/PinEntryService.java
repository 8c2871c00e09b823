package ixrarex.payment;

/**
 * The service that takes the cardholder's PIN for a transaction; its remote form sends the
 * request over the PIN entry client's connection.
 */
public interface PinEntryService {
}
