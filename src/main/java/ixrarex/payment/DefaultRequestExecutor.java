package ixrarex.payment;

/**
 * The default executor of a remote service's requests: PinEntryController checks that the PIN entry
 * client's connection has one before it sends a PIN request.
 */
public class DefaultRequestExecutor implements RequestExecutor {
}
