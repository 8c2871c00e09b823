package ixrarex.payment;

/**
 * The currency delimiter the amount field formats with; its first character is the decimal mark
 * that DialogUtils.formatAmountWithCurrency puts between whole and fraction digits.
 */
public class CurrencySymbol {
    public final String format;

    public CurrencySymbol(String format) {
        this.format = format;
    }

    public char decimalMark() {
        return format.charAt(0);
    }
}
