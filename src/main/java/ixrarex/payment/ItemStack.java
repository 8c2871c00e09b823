package ixrarex.payment;

public class ItemStack extends LayoutWidget {
  /**
   * The array starts at four slots, and size starts at zero.
   */
  public LayoutWidget[] items = new LayoutWidget[4];
  public int size = 0;
}
