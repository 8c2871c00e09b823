/*
 * A checked exception built from an int code; the constructor does not keep that code.
 */
package ixrarex.payment;

public final class CodedException extends Exception {
    public CodedException(int error) {
    }
}
