package ixrarex.payment;

/**
 * What the card screen shows about the operation: when it started and its amount.
 */
public class CardDisplayData {

    public final long timestamp;
    public final AmountHolder amount;

    public CardDisplayData(long timestamp, AmountHolder amount) {
        this.timestamp = timestamp;
        this.amount = amount;
    }
}
