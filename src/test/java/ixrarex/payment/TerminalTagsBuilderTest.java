/*
 * Checks the tags that TerminalTagsBuilder lists for a transaction, read through their toString
 * names and values.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

import java.util.Arrays;

/** The terminal's own tags handed to the contactless kernel with a transaction. */
public class TerminalTagsBuilderTest {

    @Test
    public void missingMerchantCodeIsDefaultedCountryPaddedAndEmptyTagsDropped() {
        TransactionData4.Builder data = new TransactionData4.Builder(100, CurrencyCode3.RUSSIAN_RUBBLE,
                TransactionType4.INCOMING);
        // The three-digit country code comes out padded to 0643. No merchant category code is set,
        // so 5182 appears, and the empty merchant name and location produces no tag at all.
        data.terminalCountryCode = "643";
        data.merchantNameAndLocationHex = "";
        Assert.assertEquals("[Merchant Category Code:5182, Terminal Country Code:0643, Terminal Type:21, "
                + "Terminal Floor Limit:00000000, Transaction Sequence Counter:11111111]",
                Arrays.toString(new TerminalTagsBuilder(new TransactionData4(data)).tags));
    }
}
