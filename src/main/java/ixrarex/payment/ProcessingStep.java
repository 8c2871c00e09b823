/*
 * Fills a transaction response from the session store with the amount, then device info, card data
 * and user data. It mutates the same object it was given and returns it.
 */
package ixrarex.payment;

public class ProcessingStep extends RequestEnricher {

    public ProcessingStep(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 data) {
        data.amount = config.getTransactionAmount();
        fillDeviceInfo(data);
        copyCardData(config, data);
        copyUserData(config, data);
        return data;
    }
}
