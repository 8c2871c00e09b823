/*
 * Checks the tag map that PaymentDataBuilder builds from a TransactionData4. The helper build
 * wraps amount, currency and type in a TransactionData4.Builder, and tag reads one entry back as
 * upper-case hex. The asserts pin the entry count, the packing of each value and which transaction
 * types are accepted.
 */
package ixrarex.payment;

import org.junit.Assert;
import org.junit.Test;

/** The amount, currency and type tags handed to the card kernel for a transaction. */
public class PaymentDataBuilderTest {

    /**
     * A tag missing from the map throws a NullPointerException here, because get returns null,
     * rather than failing an assert.
     */
    private static String tag(PaymentDataBuilder data, int tag) {
        return data.getPaymentDataMap().get(tag).toHexString().toUpperCase();
    }

    private static PaymentDataBuilder build(long amount, CurrencyCode3 currency, TransactionType4 type) {
        return new PaymentDataBuilder(new TransactionData4(new TransactionData4.Builder(amount, currency, type)));
    }

    @Test
    public void amountIsPackedAsTwelveBcdDigitsWithCurrencyAndPurchaseType() {
        PaymentDataBuilder data = build(1234, CurrencyCode3.ARMENIAN_DRAM, TransactionType4.INCOMING);
        Assert.assertEquals(3, data.getPaymentDataMap().size());
        // 1234 is zero-padded on the left to twelve decimal digits, six bytes, under the amount
        // tag 9F02.
        Assert.assertEquals("000000001234", tag(data, 0x9F02));
        Assert.assertEquals("0051", tag(data, 0x5F2A));
        Assert.assertEquals("00", tag(data, 0x9C));
    }

    @Test
    public void refundAndReversalAreSentAsRefundAndAnExpenseIsRefused() {
        Assert.assertEquals("20", tag(build(1, CurrencyCode3.RUSSIAN_RUBBLE, TransactionType4.INCOMING_REFUND), 0x9C));
        // Refund and reversal both give 20. An expense is refused while the builder is being
        // constructed, so no map is ever returned for it.
        Assert.assertEquals("20", tag(build(1, CurrencyCode3.RUSSIAN_RUBBLE, TransactionType4.REVERSAL), 0x9C));
        try {
            build(1, CurrencyCode3.RUSSIAN_RUBBLE, TransactionType4.EXPENSE);
            Assert.fail("an expense has no card transaction type");
        } catch (IllegalArgumentException expected) {
            // the mapper knows purchase and refund only
        }
    }

    /** Params made without a builder start empty, as an unset builder leaves them. */
    @Test
    public void paramsWithoutABuilderStartEmpty() {
        // An anonymous subclass with an empty body, so only the base constructor sets the fields
        // that are checked.
        ProcessingParams params = new ProcessingParamsBase() { };
        Assert.assertNull(params.items);
        Assert.assertEquals(0, params.delay);
    }
}
