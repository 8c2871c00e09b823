/*
 * Declares a single isValid check that an implementing object answers about itself.
 */
package ixrarex.payment;

public interface Validatable5 {
     boolean isValid();
}
