package ixrarex.payment;

/**
 * The ruble, formatted as CurrencyPresenter formats a currency that the settings leave undescribed.
 */
public class DefaultAmountHolder extends AmountHolder {
    public DefaultAmountHolder() {
        super(CurrencyCode2.RUS.numericCode, CurrencyCode2.RUS.alphaLabel, CurrencyCode2.RUS.minorUnits,
                Position.RIGHT, CurrencyCode2.RUS.symbol, CurrencyCode2.RUS.alphaLabel);
    }
}
