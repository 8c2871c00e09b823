package ixrarex.payment;

/**
 * Subclasses decide which Handler create returns.
 */
public abstract class ItemListViewFactory {
    public abstract Handler create();
}
