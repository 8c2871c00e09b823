package ixrarex.payment;

/**
 * The registry a collection supplier (ArrayDequeSupplier) is made by; the supplier keeps nothing
 * from it.
 */
public interface SupplierConfig {
}
