package ixrarex.payment;

import java.util.List;

/**
 * The payment amount screen: the currencies offered and the one chosen.
 */
public interface AmountScreen {

    List<AmountHolder> getOptions();

    AmountHolder getSelectedOption();

    void selectOption(AmountHolder option);

    void resetAmount();
}
