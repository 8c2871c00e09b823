/*
 * Single-method contract for types that expose a string label.
 */
package ixrarex.payment;

public interface Labeled2 {
  public String getLabel();
}
