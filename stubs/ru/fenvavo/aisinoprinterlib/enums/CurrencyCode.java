// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): receipt currencies by ISO 4217 numeric code.
package ru.fenvavo.aisinoprinterlib.enums;

public enum CurrencyCode {
    DEFAULT("643"),
    RUB("643"),
    KGS("417"),
    USD("840"),
    EUR("978"),
    KZT("398"),
    MNT("496"),
    UAH("980"),
    IDR("360"),
    INR("356"),
    AZN("944"),
    AMD("051"),
    MDL("498"),
    TJS("972"),
    TMT("934"),
    UZS("860"),
    KWD("414"),
    CNY("156"),
    GBP("826"),
    BYN("933"),
    JPY("392"),
    GEL("981"),
    NOK("578");

    public final String code;

    CurrencyCode(String code) {
        this.code = code;
    }

    /** The currency with this numeric code (leading zeros optional); an unknown code gives DEFAULT. */
    public static CurrencyCode getEnumCode(String code) {
        if (code != null) {
            String c = code.trim();
            for (CurrencyCode value : values()) {
                if (value != DEFAULT && (value.code.equals(c) || value.code.replaceFirst("^0+", "").equals(c))) {
                    return value;
                }
            }
        }
        return DEFAULT;
    }
}
