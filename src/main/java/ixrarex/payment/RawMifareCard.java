package ixrarex.payment;

/**
 * A MIFARE card as the reader reports it: its UID, the one field the app keeps of it
 * (TransactionConverter4 turns it into the session's MifareCardData and back).
 */
public class RawMifareCard {

    public final String cardUid;

    public RawMifareCard(String cardUid) {
        this.cardUid = cardUid;
    }
}
