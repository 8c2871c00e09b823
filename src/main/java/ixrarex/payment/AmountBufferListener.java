package ixrarex.payment;

/**
 * Told the amount buffer's new text after each key and each restore.
 */
public interface AmountBufferListener {

    void onAmountChanged(String newAmount);
}
