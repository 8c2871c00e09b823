package ixrarex.payment;

/**
 * Fills a cancel or reversal request (CANCEL, REVERSAL_OF_LAST): the cancelled goods, the
 * cancelled operation (the session's selected one, whose MAC data the session step keeps): its RRN
 * and its number as the last operation (ReversalOperation), and the goods item's reference and
 * reason.
 */
public class SecondOperationGroupEnricher extends RequestEnricher {

    public SecondOperationGroupEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        copyUserData(config, response);
        DeviceState cancelled = config.getSelectedTransaction();
        if (cancelled != null) {
            response.rrn = cancelled.rrn;
            response.lastOperationNumber = cancelled.transactionNumber;
        }
        copyCardData(config, response);
        return response;
    }
}
