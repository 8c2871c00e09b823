package ixrarex.payment;

/**
 * A currency in the form the terminal settings carry it: numeric and letter code, number of minor
 * digits, symbol and where it stands (CurrencySymbolPositionDto), names, and whether thousands are
 * separated. CurrencyFormatMapper turns it into the app's CurrencyFormatData and back.
 */
public class Currency {
    public final Integer code;
    public final Integer exponent;
    public final String letterCode;
    public final String symbol;
    public final String name;
    public final String shortName;
    public final Boolean separated;
    public final CurrencySymbolPositionDto symbolPosition;

    public Currency(Integer code, Integer exponent, String letterCode, String symbol, String name,
                    String shortName, Boolean separated, CurrencySymbolPositionDto symbolPosition) {
        this.code = code;
        this.exponent = exponent;
        this.letterCode = letterCode;
        this.symbol = symbol;
        this.name = name;
        this.shortName = shortName;
        this.separated = separated;
        this.symbolPosition = symbolPosition;
    }
}
