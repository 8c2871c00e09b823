/*
 * Accepts a BerTlv only when its tag, turned into hex and mapped with EmvTag.fromHexCode, is in
 * EmvTags.TRACKED_TAGS; the stored observer is never read.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.iso8825.BerTlv;

import java.util.Arrays;

public final class TagFilter implements ValuePredicate {
    public final MastercardTransactionObserver config;

    @Override
    public final boolean test(Object tlv) {
        return Arrays.asList(EmvTags.TRACKED_TAGS).contains(
                EmvTag.fromHexCode(((BerTlv)tlv).getTagObject().toHexString()));
    }

    public TagFilter(MastercardTransactionObserver config) {
        this.config = config;
    }
}
