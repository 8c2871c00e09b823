package ixrarex.payment;

/**
 * Fills a request paid by e-commerce, dynamic QR or M-Visa: the amount, the device, and the card
 * and goods data from the session.
 */
public class MultiMethodEnricher extends RequestEnricher {

    public MultiMethodEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        response.amount = config.getTransactionAmount();
        fillDeviceInfo(response);
        copyCardData(config, response);
        copyUserData(config, response);
        return response;
    }
}
