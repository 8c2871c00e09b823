package ixrarex.payment;

/**
 * Told when completing the card payment with the issuer's data fails; its failure is reported
 * through ValueHolder7.reportError as the other BaseCallbacks' are.
 */
public interface CompletionErrorListener extends BaseCallback {
}
