/*
 * Widget with an array of four widget slots and a count that starts at zero.
 */
package ixrarex.payment;

public class ItemStack extends ConstraintWidget {
  public ConstraintWidget[] items = new ConstraintWidget[4];
  public int size = 0;
}
