package ixrarex.payment;

/**
 * The presenter's side of a manual card payment: the card-read session and the starter that goes
 * on with the payment.
 */
public class ManualCardCallbacks {
    public final CardReadSession room;
    public final ManualPaymentStarter starter;

    public ManualCardCallbacks(CardReadSession room, ManualPaymentStarter starter) {
        this.room = room;
        this.starter = starter;
    }
}
