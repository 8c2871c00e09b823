package ixrarex.payment;

/**
 * Marks the screen that is told about the goods list while it loads.
 */
public interface GoodsListener {
}
