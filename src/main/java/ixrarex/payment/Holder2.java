/*
 * A final class with no fields, methods or declared constructors.
 */
package ixrarex.payment;

public final class Holder2 {
}
