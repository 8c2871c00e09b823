package ixrarex.payment;

/**
 * Marks the extra parameter of a synthetic constructor so that it differs from the declared ones;
 * no instance is ever made.
 */
public final class ConstructorMarker {

    private ConstructorMarker() {
    }
}
