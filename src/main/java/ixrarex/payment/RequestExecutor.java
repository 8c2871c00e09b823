package ixrarex.payment;

/**
 * Runs the requests of a connection to a remote service; DefaultRequestExecutor is the one
 * PinEntryController's PIN requests expect.
 */
public interface RequestExecutor {
}
