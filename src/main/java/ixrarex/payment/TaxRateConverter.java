package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.enums.TaxRate;

/**
 * A receipt item's VAT rate as the built-in printer takes it. A rate the printer has no value for
 * (Tax_20) is left unmapped (null), as HexUtils2.toTaxRate leaves an unknown rate.
 */
public class TaxRateConverter implements Converter3<TaxRate3, TaxRate> {

    @Override
    public TaxRate convert(TaxRate3 rate) {
        if (rate == null) {
            return null;
        }
        switch (rate) {
            case Tax_0:
                return TaxRate.Tax_0;
            case Tax_10:
                return TaxRate.Tax_10;
            case Tax_10_110:
                return TaxRate.Tax_10_110;
            case Tax_18:
                return TaxRate.Tax_18;
            case Tax_18_118:
                return TaxRate.Tax_18_118;
            case WithoutTax:
                return TaxRate.WithoutTax;
            default:
                return null;
        }
    }
}
