/*
 * Checks DialogUtils formatting of minor-unit amounts with grouping, a decimal separator and the
 * currency symbol on its configured side, and checks parsing of typed text into scaled longs.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

/** Amounts in minor units as the screens and receipts show them, and typed text read back. */
public class AmountFormatTest {

    @Test
    public void amountsAreGroupedInThreesWithTheSymbolOnItsSide() {
        AmountHolder rouble = new AmountHolder(643, null, 2, AmountHolder.Position.RIGHT, "\u20bd", "RUB");
        // 123456705 at scale 2 is 1234567.05, and the result is wrapped in U+202D and U+202C.
        Assert.assertEquals("\u202d1 234 567,05 \u20bd\u202c", DialogUtils.formatAmountWithCurrency(123456705, ",", rouble));
        // A negative amount below one unit keeps its sign and leading zero: -50 becomes -0,50.
        Assert.assertEquals("\u202d-0,50 \u20bd\u202c", DialogUtils.formatAmountWithCurrency(-50, ",", rouble));
        AmountHolder yen = new AmountHolder(392, null, 0, AmountHolder.Position.LEFT, "\u00a5", "JPY");
        Assert.assertEquals("\u202d\u00a51 235\u202c", DialogUtils.formatAmountWithCurrency(1235, ".", yen));
    }

    @Test
    public void typedTextIsScaledAndRoundedHalfUp() {
        Assert.assertEquals(1234, DialogUtils.parseScaledLong("12.34", 2));
        // 0.125 times 100 is 12.5, which rounds half up to 13.
        Assert.assertEquals(13, DialogUtils.parseScaledLong("0.125", 2));
        Assert.assertEquals(7, DialogUtils.parseScaledLong("7", 0));
    }
}
