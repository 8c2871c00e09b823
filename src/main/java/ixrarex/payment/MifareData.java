package ixrarex.payment;

/**
 * The MIFARE card a read result carries: the card's UID.
 */
public class MifareData {
    public final String cardUid;

    public MifareData(String cardUid) {
        this.cardUid = cardUid;
    }

    @Override
    public String toString() {
        return "MifareData{cardUid='" + cardUid + "'}";
    }
}
