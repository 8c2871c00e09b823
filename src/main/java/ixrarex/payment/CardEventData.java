package ixrarex.payment;

import java.util.Map;

/**
 * What one reader event tells about the card being read (EmvCardData.handleEvent): the entry
 * mode, the key serial number, the cardholder verification, whether strong customer
 * authentication was asked for, the PIN token, the EMV tags read so far and the event's TLV text.
 * A field the event does not carry is null (false for sca).
 */
public class CardEventData {
    public EntryMode entryMode;
    public String ksn;
    public CvmType3 cvm;
    public boolean sca;
    public String pinToken;
    public Map<EmvTag, Object> tags;
    public String tlv;

    public CardEventData(EntryMode entryMode, String ksn, CvmType3 cvm, boolean sca, String pinToken,
                         Map<EmvTag, Object> tags, String tlv) {
        this.entryMode = entryMode;
        this.ksn = ksn;
        this.cvm = cvm;
        this.sca = sca;
        this.pinToken = pinToken;
        this.tags = tags;
        this.tlv = tlv;
    }
}
