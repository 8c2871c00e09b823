/*
 * Fills a transaction response with reader details from the session store: amount info parsed from
 * the reader type value, the transaction device and the reader serial number. It returns the same
 * model instance it was given.
 */
package ixrarex.payment;

public class ConfigInterceptor extends RequestEnricher {
    public ConfigInterceptor(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 model) {
        config.getSelectedCardReader();
        model.amountInfo = new ReaderTypeParser().parse(config.getTransactionCardReaderType().getValue());
        model.transactionDevice = config.getTransactionDevice();
        model.cardReaderSerialNumber = config.getCardReaderSerialNumber().serialNumber;
        return model;
    }
}
