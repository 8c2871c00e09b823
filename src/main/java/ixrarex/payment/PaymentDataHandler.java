package ixrarex.payment;

/**
 * The answer to a refund's confirmation (SessionFactory) on its transaction screen: it reaches the
 * view and the session as a payment's confirmation answer does (ResultHandler). The device the
 * refund ran on is kept with it.
 */
public class PaymentDataHandler extends ResultHandler {
    public final DisconnectHelper device;

    public PaymentDataHandler(TransactionView view, DisconnectHelper device, TransactionData5 transaction) {
        super(view, transaction);
        this.device = device;
    }
}
