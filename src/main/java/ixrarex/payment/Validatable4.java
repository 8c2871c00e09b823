/*
 * Single check that reports whether an object is valid.
 */
package ixrarex.payment;

/**
 * Validatable4
 */
public interface Validatable4 {

    boolean isValid();
}
