/*
 * Declares an empty class with no fields or methods of its own.
 */
package ixrarex.payment;

public class Placeholder6 {
}
