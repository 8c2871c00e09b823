/*
 * Declares a final class with no members of its own.
 */
package ixrarex.payment;

public final class EmptyHolder11 {
}
