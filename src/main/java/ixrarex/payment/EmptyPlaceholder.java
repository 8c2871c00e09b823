/*
 * Final class with no members, so it cannot be subclassed and holds no state.
 */
package ixrarex.payment;

public final class EmptyPlaceholder {}
