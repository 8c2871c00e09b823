package ixrarex.payment;

/**
 * Adds no members; all behavior comes from BaseHolder.
 */
public class DefaultHolder extends BaseHolder {
}
