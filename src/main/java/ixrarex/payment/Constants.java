/*
 * A final class with no members; it declares no constants and cannot be subclassed.
 */
package ixrarex.payment;

public final class Constants {
}
