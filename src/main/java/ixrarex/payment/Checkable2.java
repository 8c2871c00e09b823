/*
 * Declares one availability check that implementers answer with a boolean.
 */
package ixrarex.payment;

public interface Checkable2 {

    boolean isAvailable();

}
