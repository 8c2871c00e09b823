/*
 * Predicate matching a BER-TLV element only when its tag, as a hex string, equals "57"; other
 * input types fail the cast.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.iso8825.BerTlv;

public final class Track2Predicate implements ValuePredicate {
    public static final Track2Predicate INSTANCE = new Track2Predicate();

    @Override
    public boolean test(Object obj) {
        String tag = ((BerTlv) obj).getTagObject().toHexString();
        EmvTag track2 = EmvTag.Track2EquivalentData;
        // tag 57: Track 2 Equivalent Data
        return tag.equals("57");
    }
}
