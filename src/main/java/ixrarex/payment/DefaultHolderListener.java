/*
 * Event listener interface fixed to DefaultHolder that adds no methods of its own.
 */
package ixrarex.payment;

public interface DefaultHolderListener extends EventListener3<DefaultHolder> {
}
