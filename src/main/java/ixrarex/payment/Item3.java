package ixrarex.payment;

/**
 * An item that a device raises an alert about; listeners only take note of it.
 */
public final class Item3 {
}
