package ixrarex.payment;

import java.util.List;

/**
 * A screen that takes an amount in one of several currencies, as its presenter and keyboard drive
 * it.
 */
public interface AmountCallback {

    List<AmountHolder> getAmounts();

    AmountHolder getSelectedAmount();

    void onAmountSelected(AmountHolder holder);

    void onAmountValid();

    void onAmountInvalid();
}
