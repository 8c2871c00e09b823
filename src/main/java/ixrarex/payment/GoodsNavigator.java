package ixrarex.payment;

/**
 * Marks the screen that moves on from the goods list once goods are added.
 */
public interface GoodsNavigator {
}
