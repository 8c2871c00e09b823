package ixrarex.payment;

/**
 * A currency the terminal works in, as its settings list it: numeric code, name, number of minor
 * units, symbol, where the symbol goes and alphabetic code. A null field falls back to the
 * currency's standard value (CurrencyPresenter.buildResult).
 */
public class RequestItem {

    public final Integer code;
    public final String displayName;
    public final Integer minorUnits;
    public final AmountHolder.Position symbolPosition;
    public final String symbol;
    public final String alphaCode;

    public RequestItem(Integer code, String displayName, Integer minorUnits, AmountHolder.Position symbolPosition,
                       String symbol, String alphaCode) {
        this.code = code;
        this.displayName = displayName;
        this.minorUnits = minorUnits;
        this.symbolPosition = symbolPosition;
        this.symbol = symbol;
        this.alphaCode = alphaCode;
    }
}
