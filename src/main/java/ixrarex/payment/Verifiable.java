/*
 * Contract for objects that report whether they are valid.
 */
package ixrarex.payment;

public interface Verifiable {

    boolean isValid();
}
