package ixrarex.payment;

/**
 * The rule that a stripe read fails when chip is mandatory and fallback is not allowed.
 * ErrorResolver applies it inline.
 */
public class MandatoryChipChecker {
}
