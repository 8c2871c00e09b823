package ixrarex.payment;

/**
 * A price reported by a device; listeners only take note of it.
 */
public final class PriceData {
}
