/*
 * Contract for an object that can report whether it is valid.
 */
package ixrarex.payment;

public interface Validatable3 {
  boolean isValid();
}
