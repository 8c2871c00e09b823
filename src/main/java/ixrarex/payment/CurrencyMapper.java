package ixrarex.payment;

/**
 * Turns a currency from the terminal configuration into the format amounts are shown in. The
 * configuration gives no symbol position, so it stays null.
 */
public class CurrencyMapper extends NullSafeConverter<CurrencyInfo, CurrencyFormatData> {

    @Override
    public CurrencyFormatData convert(CurrencyInfo source) {
        return new CurrencyFormatData(source.code, source.exponent, source.letterCode, source.symbol, source.name,
                source.shortName, source.separated, null);
    }
}
