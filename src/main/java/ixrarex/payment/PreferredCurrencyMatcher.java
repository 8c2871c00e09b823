package ixrarex.payment;

/**
 * Matches the terminal's home currency, the Russian rouble (numeric code 643), which the app also
 * falls back to when no currency is configured.
 */
public final class PreferredCurrencyMatcher implements ValuePredicate<RequestItem> {
    public static final PreferredCurrencyMatcher INSTANCE = new PreferredCurrencyMatcher();

    @Override
    public boolean test(RequestItem item) {
        return item != null && item.code != null && item.code == CurrencyCode2.RUS.numericCode;
    }
}
