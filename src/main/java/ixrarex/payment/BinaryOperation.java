/*
 * A function of two untyped arguments that returns an untyped result.
 */
package ixrarex.payment;

public interface BinaryOperation {
	Object apply(Object first, Object second);
}
