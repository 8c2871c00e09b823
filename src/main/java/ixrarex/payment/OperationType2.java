/*
 * Two operation kinds, each carrying a readable label.
 */
package ixrarex.payment;

public enum OperationType2 {
  NONE("None"),
  PAYMENT("Payment");

  public final String label;

  OperationType2(String label) {
    this.label = label;
  }

}
