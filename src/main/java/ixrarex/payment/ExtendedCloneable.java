/*
 * Combines StatusSource with Cloneable for types that must be both.
 */
package ixrarex.payment;

public interface ExtendedCloneable extends StatusSource, Cloneable {
}
