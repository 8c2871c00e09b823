package ixrarex.payment;

import com.mastercard.terminalsdk.iso8825.BerTlv;

public final class TlvConsumer implements ChainableConsumer {

    public final TransactionOutcomeHandler map;

    public TlvConsumer(TransactionOutcomeHandler map) {
        this.map = map;
    }

    @Override
    public final void accept(Object object) {
        TransactionOutcomeHandler map = this.map;
        BerTlv tlv = (BerTlv) object;
        TerminalInfo2 put = map.tagValues.put(
                EmvTag.fromHexCode(tlv.getTagObject().toHexString()),
                TerminalInfo2.fromBytes(tlv.getBytes())
        );
    }
}
