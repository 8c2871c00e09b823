package ixrarex.payment;

import java.io.Serializable;

/**
 * State flags of a transaction. locked is set once the operation is opened on the host;
 * offlineCompleted once the reader has completed it offline.
 */
public class Flags implements Serializable {
    public boolean locked;
    /** Set when the reader completed the transaction offline (CardTransactionHandler). */
    public boolean offlineCompleted;
    /** Set when the operation's receipt could not be printed (the card flow's result dialog reads it). */
    public boolean receiptNotPrinted;

    @Override
    public String toString() {
        return "Flags{locked=" + locked + ", offlineCompleted=" + offlineCompleted + '}';
    }
}
