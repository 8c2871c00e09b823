/*
 * Maps each currency to a numeric and a three-letter code, formats the numeric code as four
 * digits, and looks a currency up by its numeric code.
 */
package ixrarex.payment;

import java.util.Locale;

public enum CurrencyCode3 {
    RUSSIAN_RUBBLE(643, "RUB"),
    POUND_STERLING(826, "GBP"),
    LARI(981, "GEL"),
    US_DOLLAR(840, "USD"),
    INDIAN_RUPEE(356, "INR"),
    RUPEE(360, "IDR"),
    YUAN_RENMINBY(156, "CNY"),
    SOM(417, "KGS"),
    EURO(978, "EUR"),
    TENGE(398, "KZT"),
    TUGRIK(496, "MNT"),
    HRYVNIA(980, "UAH"),
    AZERBAIJANIAN_MANAT(944, "AZN"),
    ARMENIAN_DRAM(51, "AMD"),
    MOLDOVAN_LEU(498, "MDL"),
    SOMONI(972, "TJS"),
    TURKMENISTAN_NEW_MANAT(934, "TMT"),
    UZBEKISTAN_SUM(860, "UZS"),
    BELARUSIAN_RUBLE(933, "BYN"),
    JAPANESE_YEN(392, "JPY"),
    KUWAITI_DINAR(414, "KWD"),
    SAUDI_RIAL(682, "SAR"),
    HUNGARIAN_FORINT(348, "HUF"),
    BANGLADESH_TAKA(50, "BDT"),
    NORWEGIAN_KRONE(578, "NOK"),
    BOLIVIAN_MVDOL(984, "BOV");

    public final int code;
    public final String alphaCode;

    CurrencyCode3(int value, String alphaCode) {
        this.code = value;
        this.alphaCode = alphaCode;
    }

    public String formatNumericCode() {
        // Zero-padded to four digits with the English locale so the digits stay ASCII; for example
        // ARMENIAN_DRAM's 51 becomes 0051 and EURO's 978 becomes 0978.
        return String.format(Locale.ENGLISH, "%04d", this.code);
    }

    public static CurrencyCode3 fromCode(int code) {
        for (CurrencyCode3 currencyCode : values()) {
            if (currencyCode.code == code) {
                return currencyCode;
            }
        }
        // Any unmatched code, such as 0 or a negative number, returns RUSSIAN_RUBBLE rather than
        // null, so callers cannot tell a miss from a real 643.
        return RUSSIAN_RUBBLE;
    }
}
