package ixrarex.payment;

/**
 * Tag parameter that keeps a constructor meant for the builder apart from the public ones;
 * callers pass null.
 */
public final class AccessTag {
    private AccessTag() {
    }
}
