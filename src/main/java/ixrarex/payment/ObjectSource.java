/*
 * Supplies one object on demand; each implementation decides what get returns.
 */
package ixrarex.payment;

public interface ObjectSource {
    Object get();
}
