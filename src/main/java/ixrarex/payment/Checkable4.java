/*
 * Contract for objects that report their own validity through isValid.
 */
package ixrarex.payment;

public interface Checkable4 {
    boolean isValid();
}
