package ixrarex.payment;

/**
 * A currency as the app shows amounts in it: numeric and letter code, number of minor digits,
 * symbol and where it stands, names, and whether thousands are separated.
 */
public class CurrencyFormatData {
    public final Integer code;
    public final Integer exponent;
    public final String letterCode;
    public final String symbol;
    public final String name;
    public final String shortName;
    public final Boolean separated;
    public final AmountHolder.Position symbolPosition;

    public CurrencyFormatData(Integer code, Integer exponent, String letterCode, String symbol, String name,
                              String shortName, Boolean separated, AmountHolder.Position symbolPosition) {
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
