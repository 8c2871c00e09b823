// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a card keyed in by hand.
package ru.fenvavo.aisino_common.data;

public class ManualCardPaymentData {
    public final String pan;
    /** YYMM */
    public final String expiry;
    public final long amount;

    public ManualCardPaymentData(String pan, String expiry, long amount) {
        this.pan = pan;
        this.expiry = expiry;
        this.amount = amount;
    }
}
