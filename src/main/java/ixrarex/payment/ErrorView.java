/*
 * An empty interface with no members; implementing it only marks a type.
 */
package ixrarex.payment;

public interface ErrorView {}
