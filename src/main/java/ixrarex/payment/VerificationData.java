package ixrarex.payment;

/**
 * What the reader is asked to verify.
 */
public class VerificationData {
}
