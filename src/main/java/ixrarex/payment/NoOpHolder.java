/*
 * A final class with no members or behavior of its own.
 */
package ixrarex.payment;

public final class NoOpHolder {
}
