/*
 * Handles the loaded result of a card request for one transaction and reports to a Location view.
 * Any status except WITH_EXCEPTION goes to onCardData. A SUCCESSFUL result also fills the
 * transaction's reversal fields, and WITH_ERROR ends the request with a server error.
 */
package ixrarex.payment;

public class ResultHandler implements DataHandler {

    public final TransactionData5 transaction;
    public final Location view;

    public ResultHandler(Location view, TransactionData5 transaction) {
        this.transaction = transaction;
        this.view = view;
    }

    @Override
    public void handle(TypedHolder dataLoaded) {
        final DatedResource<?> result = (DatedResource<?>) dataLoaded;
        if (result.status != AuthResult2.WITH_EXCEPTION) {
            view.onCardData(result);
        } else {
            // A WITH_EXCEPTION result stops here, because neither status check below matches it.
            PaymentError.ofServer(result.message, result.code);
            view.onRequestSent(PaymentError.SERVER_ERROR);
        }
        if (result.status == AuthResult2.SUCCESSFUL) {
            transaction.reversible = DialogUtils.firstMatchingValue(true, new SupplierOfCard(result));
            transaction.autoReversible = result.data.getAutoReversible();
            transaction.reversalAvailabilityLimit = result.data.getReversalAvailabilityLimit();
            // The starting point is the result's own timestamp, while the GMT value comes from the
            // response data.
            transaction.reversalAvailabilityStartingPoint = result.timestamp;
            transaction.reversalAvailabilityStartingPointGMT = result.data.getReversalAvailabilityStartingPointGMT();
            view.showResult(transaction);
            // PAYMENT and EXPENSE stop after showResult; every other type also calls onCompleted.
            boolean isInstantReversalRequired = transaction.transactionType == CardOperationType.PAYMENT || transaction.transactionType == CardOperationType.EXPENSE;
            if (!isInstantReversalRequired) {
                view.onCompleted();
            }
        } else if (result.status == AuthResult2.WITH_ERROR) {
            PaymentError.ofServer(result.message, result.code);
            view.onCompleteRequest(PaymentError.SERVER_ERROR, new SessionError(transaction, null));
        }
    }

    @Override
    public void onError(int error) {
        view.onStep(error);
    }
}
