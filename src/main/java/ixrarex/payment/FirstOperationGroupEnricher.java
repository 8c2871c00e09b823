package ixrarex.payment;

/**
 * Fills a refund request (REFUND, EXPENSE_REFUND): the amount to refund, the refund's mode, the
 * refunded operation's RRN and card (the card check finds the read card's last digits in it) and
 * the refunded goods item's reference and reason.
 */
public class FirstOperationGroupEnricher extends RequestEnricher {

    public FirstOperationGroupEnricher(SessionStore config) {
        super(config);
    }

    @Override
    public TransactionResponse2 enrich(TransactionResponse2 response) {
        response.amount = config.getTransactionAmount();
        response.receipt = (TransactionMode) config.transactionValues.get("transactionRefundTypeKey");
        // The refunded operation is found by its RRN (the register's card details).
        DeviceState refunded = config.getSelectedTransaction();
        if (refunded != null) {
            response.rrn = refunded.rrn;
            response.paymentPan = refunded.cardNumber;
        }
        copyCardData(config, response);
        return response;
    }
}
