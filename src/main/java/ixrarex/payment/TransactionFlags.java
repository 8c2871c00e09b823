package ixrarex.payment;

/**
 * The state of one card transaction on a reader, as the reader handlers keep it: whether the card
 * data came, whether the transaction is settled (no further approval), whether it went online or
 * needs a reversal, the card's brand, and whether the reader session is active.
 */
public class TransactionFlags {
    public boolean cardDataReceived;
    public boolean finalized;
    public boolean onlineRequested;
    public boolean reversalRequired;
    /** Set when the card payment's controller marks the transaction failed (declined or host unavailable). */
    public boolean failed;
    public CardBrand cardBrand;
    public Boolean active;

    public void reset() {
        cardDataReceived = false;
        finalized = false;
        onlineRequested = false;
        reversalRequired = false;
        failed = false;
        cardBrand = null;
        active = Boolean.TRUE;
    }

    @Override
    public String toString() {
        return "TransactionFlags{cardDataReceived=" + cardDataReceived + ", finalized=" + finalized
                + ", onlineRequested=" + onlineRequested + ", reversalRequired=" + reversalRequired
                + ", cardBrand=" + cardBrand + ", active=" + active + '}';
    }
}
