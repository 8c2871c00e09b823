package ixrarex.payment;

/**
 * A ProductEvent listener that can also be told to refresh.
 */
public interface Refreshable extends EventListener3<ProductEvent> {
    void refresh();
}
