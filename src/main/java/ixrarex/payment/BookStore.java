/*
 * Declares an empty class with no fields, constructors or behavior.
 */
package ixrarex.payment;

public class BookStore {
}
