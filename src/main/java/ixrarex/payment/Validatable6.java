/*
 * Single check that reports whether the object is valid.
 */
package ixrarex.payment;

public interface Validatable6 {
    boolean isValid();
}
