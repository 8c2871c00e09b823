package ixrarex.payment;

/**
 * An item the user can select on an item selection screen.
 */
public interface SelectableItem {
}
