/*
 * Enumerates VAT rates, each with a numeric code and a rate in tenths of a percent (180 for 18%),
 * with -1 for the fractional rates and -2 for no VAT.
 */
package ixrarex.payment;

public enum TaxRate2 {
    Tax18(1, 180), //НДС 18%
    Tax10(2, 100), //НДС 10%
    Tax18_118(3, -1), //НДС 18/118%
    Tax10_110(4, -1), //НДС 10/110%
    Tax0(5, 0), //НДС 0%
    TaxNo(6, -2); //НДС не облагается

    public int code;
    public int rate;

    TaxRate2(int code, int rate) {
        this.code = code;
        this.rate = rate;
    }

    /**
     * Maps a TaxRate3 by ordinal: null gives TaxNo, ordinals 3 and 6 both give Tax18, and any
     * ordinal above 6 keeps the Tax18 default.
     */
    public static TaxRate2 fromStatus(TaxRate3 rate) {
        TaxRate2 result = Tax18;
        if (rate == null) {
            return TaxNo;
        }
        switch (rate.ordinal()) {
            case 0:
                result = TaxNo;
                break;
            case 1:
                result = Tax0;
                break;
            case 2:
                result = Tax10;
                break;
            case 3:
            case 6:
                result = Tax18;
                break;
            case 4:
                result = Tax10_110;
                break;
            case 5:
                result = Tax18_118;
                break;
        }
        return result;
    }
}
