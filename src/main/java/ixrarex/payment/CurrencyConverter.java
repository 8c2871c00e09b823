/*
 * Maps CurrencyCode2 to the printer library's CurrencyCode by the source constant's ordinal
 * position, not by its name.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.enums.CurrencyCode;

/**
 * Конвертация {@link CurrencyCode2} в {@link CurrencyCode}
 * @see CurrencyCode
 */
public class CurrencyConverter implements Converter3<CurrencyCode2, CurrencyCode> {

    @Override
    public CurrencyCode convert(CurrencyCode2 source) {
        // Сопоставление по порядковому номеру исходной валюты
        return switch (source.ordinal()) {
            case 0 -> CurrencyCode.RUB;
            case 1 -> CurrencyCode.KGS;
            case 2 -> CurrencyCode.USD;
            case 3 -> CurrencyCode.EUR;
            case 4 -> CurrencyCode.KZT;
            case 5 -> CurrencyCode.MNT;
            case 6 -> CurrencyCode.UAH;
            case 7 -> CurrencyCode.IDR;
            case 8 -> CurrencyCode.INR;
            case 9 -> CurrencyCode.AZN;
            case 10 -> CurrencyCode.AMD;
            case 11 -> CurrencyCode.MDL;
            case 12 -> CurrencyCode.TJS;
            case 13 -> CurrencyCode.TMT;
            case 14 -> CurrencyCode.UZS;
            case 15 -> CurrencyCode.KWD;
            case 16 -> CurrencyCode.CNY;
            case 17 -> CurrencyCode.GBP;
            case 18 -> CurrencyCode.BYN;
            case 19 -> CurrencyCode.JPY;
            case 21 -> CurrencyCode.GEL;
            case 24 -> CurrencyCode.NOK;
            default -> CurrencyCode.DEFAULT;
        };
    }
}
