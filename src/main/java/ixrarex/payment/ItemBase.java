package ixrarex.payment;

/**
 * Marks a screen that lists items; it declares nothing itself.
 */
public interface ItemBase {
}
