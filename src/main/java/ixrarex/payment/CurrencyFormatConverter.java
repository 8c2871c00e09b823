package ixrarex.payment;

/**
 * Converts a settings currency to the format amounts are shown in and back. The alphabetic code
 * stands for both the letter code and the short name; a currency read back keeps its letter code.
 */
public class CurrencyFormatConverter extends Converter6<RequestItem, CurrencyFormatData> {

    @Override
    public CurrencyFormatData map(RequestItem value) {
        if (value == null) return null;
        return new CurrencyFormatData(value.code, value.minorUnits, value.alphaCode, value.symbol,
                value.displayName, value.alphaCode, null, value.symbolPosition);
    }

    @Override
    public RequestItem fromData(CurrencyFormatData data) {
        if (data == null) return null;
        return new RequestItem(data.code, data.name, data.exponent, data.symbolPosition, data.symbol,
                data.letterCode);
    }
}
