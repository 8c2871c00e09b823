package ixrarex.payment;

/**
 * Told when the card payment's kernel step (the PIN request and the offline result) fails; its
 * failure is reported through ValueHolder7.reportError as the other BaseCallbacks' are.
 */
public interface KernelErrorListener extends BaseCallback {
}
