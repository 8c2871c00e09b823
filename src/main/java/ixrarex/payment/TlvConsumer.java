/*
 * Stores one BER-TLV element in the observer's tlvResults, keyed by the EmvTag for its hex tag
 * code and holding its bytes as TerminalInfo2.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.iso8825.BerTlv;

public final class TlvConsumer implements ChainableConsumer {

    public final MastercardTransactionObserver map;

    public TlvConsumer(MastercardTransactionObserver map) {
        this.map = map;
    }

    @Override
    public final void accept(Object object) {
        MastercardTransactionObserver map = this.map;
        BerTlv tlv = (BerTlv) object;
        // A repeated tag replaces the earlier entry, and the previous value returned by put is
        // ignored.
        TerminalInfo2 put = map.tlvResults.put(
                EmvTag.fromHexCode(tlv.getTagObject().toHexString()),
                TerminalInfo2.fromBytes(tlv.getBytes())
        );
    }
}
