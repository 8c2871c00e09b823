package ixrarex.payment;

/**
 * Fills a cancel or reversal request (CANCEL, REVERSAL_OF_LAST): the cancelled goods and the
 * goods item's reference and reason.
 */
public class SecondOperationGroupEnricher extends RequestEnricher {

    public SecondOperationGroupEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        copyUserData(config, response);
        copyCardData(config, response);
        return response;
    }
}
