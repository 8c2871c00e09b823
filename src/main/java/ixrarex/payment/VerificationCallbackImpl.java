package ixrarex.payment;

/**
 * The verification callback a reader is handed; TerminalBase.onVerificationRequested takes only
 * this kind.
 */
public class VerificationCallbackImpl implements VerificationCallback {
}
