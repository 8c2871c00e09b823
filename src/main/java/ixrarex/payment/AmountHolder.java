package ixrarex.payment;

/**
 * A currency as amounts are shown and sent in it: its numeric code, name, number of minor units,
 * symbol and where the symbol goes.
 */
public class AmountHolder {

    public final Integer currencyCode;
    public final String label;
    /**
     * Number of minor units: 2 means amounts are counted in hundredths.
     */
    public final Integer scale;
    public final Position position;
    public final String currencySymbol;
    /**
     * The alphabetic code, such as "RUB".
     */
    public final String currency;

    public AmountHolder(Integer currencyCode, String label, Integer scale, Position position,
                        String currencySymbol, String currency) {
        this.currencyCode = currencyCode;
        this.label = label;
        this.scale = scale;
        this.position = position;
        this.currencySymbol = currencySymbol;
        this.currency = currency;
    }

    /**
     * LEFT puts the symbol before the amount, RIGHT after it.
     */
    public enum Position {
        LEFT,
        RIGHT
    }
}
