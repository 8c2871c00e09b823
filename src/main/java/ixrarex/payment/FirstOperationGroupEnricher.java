package ixrarex.payment;

/**
 * Fills a refund request (REFUND, EXPENSE_REFUND): the amount to refund, the refund's mode and the
 * refunded goods item's reference and reason.
 */
public class FirstOperationGroupEnricher extends RequestEnricher {

    public FirstOperationGroupEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        response.amount = config.getTransactionAmount();
        response.receipt = (TransactionMode) config.transactionValues.get("transactionRefundTypeKey");
        copyCardData(config, response);
        return response;
    }
}
