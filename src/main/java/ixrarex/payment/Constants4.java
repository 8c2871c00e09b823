/*
 * Final class with no members; it declares nothing to use.
 */
package ixrarex.payment;

public final class Constants4 {
}
