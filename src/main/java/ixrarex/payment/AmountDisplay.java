package ixrarex.payment;

/**
 * Where an amount input draws its text (AmountInput redraws after each change).
 */
public interface AmountDisplay {

    void show(String amount);
}
