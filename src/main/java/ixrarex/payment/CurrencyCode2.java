/*
 * Lists currencies with a numeric code and a count of digits after the decimal point, and looks up
 * a constant by its numeric code.
 */
package ixrarex.payment;

public enum CurrencyCode2 {
    RUS(643, "", '\u20BD', 2, ""),
    KGS(417, "", 'С', 2, ""),
    USD(840, "$", '$', 2, ""),
    EUR(978, "", '\u20AC', 2, ""),
    KZT(398, "", '\u20B8', 2, ""),
    MNT(496, "", '\u20AE', 2, ""),
    UAH(980, "", '\u20B4', 2, ""),
    IDR(360, "", '\u20B9', 2, ""),
    INR(356, "", '\u20B9', 2, ""),
    AZN(944, "$", '$', 2, ""),
    AMD(51, "", '\u20AC', 2, ""),
    MDL(498, "", '\u20B8', 2, ""),
    TJS(972, "", '\u20AE', 2, ""),
    TMT(934, "", '\u20B4', 2, ""),
    UZS(860, "", '\u20B9', 2, ""),
    KWD(414, "", ' ', 3, ""),
    CNY(156, "", '元', 2, ""),
    GBP(826, "", '£', 2, ""),
    BYN(933, "", ' ', 2, ""),
    JPY(392, "", '円', 0, ""),
    SAR(682, "", '﷼', 2, ""),
    GEL(981, "", '₾', 2, ""),
    HUF(348, "", 'ƒ', 2, ""),
    BDT(50, "", '৳', 2, ""),
    NOK(578, "", ' ', 2, ""),
    BOV(984, "", ' ', 2, ""),
    /**
     * UNKNOWN is what fromNumericCode returns when nothing matches; looking up 1 also returns it.
     */
    UNKNOWN(1, "", '0', 2, "");

    public final int numericCode;
    public final String symbol;
    /**
     * Example: JPY has 0, so an amount of 1234 is 1234 units; KWD has 3, so 1234 is 1.234.
     */
    public final int minorUnits;
    public final String alphaLabel;

    /**
     * The char argument is not stored. symbol takes the second argument and alphaLabel the fifth.
     */
    private CurrencyCode2(int numericCode, String alphaLabel, char symbol, int exponent, String orgCodingLab) {
        this.numericCode = numericCode;
        this.symbol = alphaLabel;
        this.minorUnits = exponent;
        this.alphaLabel = orgCodingLab;
    }

    /**
     * Linear scan in declaration order. The numeric codes are all distinct, so 392 gives JPY, and
     * an unlisted code such as 999 gives UNKNOWN.
     */
    public static CurrencyCode2 fromNumericCode(int code) {
        CurrencyCode2[] currencies = values();
        int count = currencies.length;

        for (int i = 0; i < count; ++i) {
            CurrencyCode2 value = currencies[i];
            if (code == value.numericCode) {
                return value;
            }
        }

        return UNKNOWN;
    }

}
