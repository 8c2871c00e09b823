package ixrarex.payment;

/**
 * The currency a card read shows amounts in: its numeric code and its symbol, as the terminal's
 * configuration lists the currency. The no-argument form leaves both unset.
 */
public class Format {
    public final Integer code;
    public final String symbol;

    public Format(Integer code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public Format() {
        this(null, null);
    }
}
