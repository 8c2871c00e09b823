package ixrarex.payment;

import java.util.ArrayList;

/**
 * The core's operations on an external application's parent operation, as its steps reach them
 * (NavigationRouter.transactions, getCardService): the parent's lookup in the payment view
 * (showTransactionStep), and its refund or card cancellation. These offer the operation's goods
 * through the listener as the reversal does (reverseCardOperation): its start, the goods to choose
 * from (a TokenRequest) and its end; the core keeps no goods of a past operation, so none are
 * offered and the whole amount is taken. The core must have been initialized.
 */
public class TransactionService extends OperationService {

    public TransactionService(NavigationRouter router) {
        super(router);
    }

    public void loadTransaction(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) {
        router.getPaymentView().showTransactionStep(callback, operationDay, transactionId, terminalId);
    }

    public void findTransaction(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) {
        loadTransaction(callback, operationDay, transactionId, terminalId);
    }

    /** Opens the refund of a past operation, in its currency. */
    public void startRefund(String operationId, Long amount, Integer currency, OperationProgressListener<Notification2> listener) {
        router.ensureInitialized();
        Log2.info("Operation refund: operation %s, amount %s, currency %s", operationId, amount, currency);
        offerGoods(listener);
    }

    /** Opens the card cancellation of a past operation, in its currency. */
    public void processCard(String operationId, Long amount, Integer currency, OperationProgressListener<Notification2> listener) {
        router.ensureInitialized();
        Log2.info("Card operation cancellation: operation %s, amount %s, currency %s", operationId, amount, currency);
        offerGoods(listener);
    }

    public void offerGoods(OperationProgressListener<Notification2> listener) {
        listener.onStart();
        listener.onMessage(new TokenRequest(AuthResult2.SUCCESSFUL, null, null, new ItemList(new ArrayList<TransactionRequest2>())));
        listener.onFinish();
    }
}
