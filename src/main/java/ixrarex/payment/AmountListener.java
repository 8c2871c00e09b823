package ixrarex.payment;

/**
 * Told the amount typed into a field each time it changes (AmountTextWatcher2).
 */
public interface AmountListener {
    void onAmount(Long amount);
}
