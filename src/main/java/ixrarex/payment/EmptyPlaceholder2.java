/*
 * Declares a class with no fields or methods.
 */
package ixrarex.payment;

public class EmptyPlaceholder2 {
}
