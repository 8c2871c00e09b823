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

    /**
     * Where a caret that stands after caret characters of the typed text (digits and the decimal
     * mark) stands in the formatted text, which adds grouping, direction marks and the symbol; a
     * negative caret stays as it is.
     */
    public int adjustCursor(int caret, String formatted) {
        if (caret <= 0) {
            return caret;
        }
        char mark = decimalMark();
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            char c = formatted.charAt(i);
            if (Character.isDigit(c) || c == mark) {
                seen++;
                if (seen == caret) {
                    return i + 1;
                }
            }
        }
        return formatted.length();
    }
}
