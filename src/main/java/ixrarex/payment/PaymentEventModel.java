package ixrarex.payment;

/**
 * The key request a card reader is started with (PaymentEventMapper's result): it carries the
 * card transaction callback that hears the card's data and the transaction's completion.
 */
public class PaymentEventModel implements KeyRequest {
    public final PaymentEventMapper mapper;
    public final CardTransactionCallback callback;

    public PaymentEventModel(PaymentEventMapper mapper, CardTransactionCallback callback) {
        this.mapper = mapper;
        this.callback = callback;
    }
}
