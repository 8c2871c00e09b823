package ixrarex.payment;

/**
 * Turns the MIFARE card the reader read into the one a read result carries; null stays null.
 */
public class MifareDataMapper {

    public MifareData map(MifareCardData data) {
        return data == null ? null : new MifareData(data.cardUid);
    }
}
