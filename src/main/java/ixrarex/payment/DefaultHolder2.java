/*
 * Holder whose only field starts as the shared GaloisField2.DEFAULT instance.
 */
package ixrarex.payment;

public final class DefaultHolder2 {
    public final GaloisField2 defaultValue = GaloisField2.DEFAULT;
}
