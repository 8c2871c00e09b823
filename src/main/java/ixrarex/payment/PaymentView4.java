/*
 * Declares the screen contract that payment presenters drive: showing amounts, cards, PIN entry,
 * results, receipts, documents, errors and terminal lists, plus list and button state. Most
 * members are abstract. The default methods are aliases that pass their arguments unchanged to one
 * abstract method, so an implementer gets them for free, and changing the target method changes
 * every alias that calls it. stopSearch is the one default that does its own work, clearing the
 * shared EventBus registry.
 */
package ixrarex.payment;

import android.app.Activity;

import java.util.List;

public interface PaymentView4 extends BaseView {
    void attachActivity(Activity activity);

    void clearList();

    void finishScreen();

    List<TerminalAidInfo> getTransactions();

    void hideItem(CashPaymentMessage item);

    boolean isActive();

    void openDocument(Request request, DeviceState details, String mail, String phone);

    void refreshItem(CashPaymentMessage item);

    void setButtonsEnabled(boolean value);

    void setSelectedId(Long id);

    void setTimeout(long timeout);

    void showAmount(TransactionEventsForwarder forwarder);

    void showBalance(StatusInfo balance);

    void showCardInfo(TransactionCallback callback);

    void showConfirmation(TransactionEventListener2 listener);

    void showContent();

    void showDetails(CardEventListener details, RequestConfig6 config);

    void showDocument(PrinterContract event);

    void showError(PresenterView error);

    void showFailure(TransactionViewListener listener);

    void showFilter(EmailReceiptCallback filter, ConfigHolder2 config);

    void showInfo(TransactionCallbackAdapter adapter);

    void showMenu(String menuType, ReaderLoadListener listener);

    void showMessage(String message);

    void showNote(TransactionEventListener3 listener);

    void showNoConnection();

    void showOperation(RequestMode mode, TransactionListener5 payload);

    void showOptions(PresenterView view);

    void showPayButton(TransactionStartEvent orderUnitViewModel);

    void showPaymentDetails(TransactionUiCallbacks callbacks);

    void showPaymentResult(TransactionEventListener2 listener);

    void showPinEntry(OperationsQuery pinEntryViewState);

    void showSuccess(TransactionViewListener listener);

    /**
     * showTerminal is the target of the subscribe alias, so the cash refund's step reaches the
     * implementation through this method.
     */
    void showTerminal(PaymentResultCallbacks cardInfo);

    /** The cash refund's run (RefundController2's name for showTerminal: the CASH refund step heads it). */
    default void subscribe(PaymentResultCallbacks listener) { showTerminal(listener); }

    /** RefundController2's name for showTransactionInfo. */
    default void saveReceipt(DeviceState transaction, Long amount, TransactionMode type) { showTransactionInfo(transaction, amount, type); }

    void showTerminalList(TerminalAidInfo item, List<NameNumberPair> button);

    void showTransaction(CardReaderCallback2 callback);

    void showTransactionDetails(DeviceState transaction);

    /**
     * showTransactionInfo is reached directly and through the saveReceipt alias; both take the
     * same three arguments in the same order.
     */
    void showTransactionInfo(DeviceState transaction, Long amount, TransactionMode type);

    void showTransactionStep(CardReaderCallback2 callback, int cardPresence, int amount, int fee);

    void showReceipt(CardReaderCallback2 callback);

    /** The transaction details lookup (showTransactionStep) as the external application's steps name it. */
    default void loadTransaction(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) { showTransactionStep(callback, operationDay, transactionId, terminalId); }
    /**
     * Like loadTransaction, the arguments pass by position: operationDay lands in cardPresence,
     * transactionId in amount and terminalId in fee. For example, (cb, 5, 42, 7) calls
     * showTransactionStep(cb, 5, 42, 7).
     */
    default void requestTransaction(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) { showTransactionStep(callback, operationDay, transactionId, terminalId); }
    /**
     * Same forwarding as requestTransaction, with no extra logic.
     */
    default void findTransaction(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) { showTransactionStep(callback, operationDay, transactionId, terminalId); }
    default void launch(CardReaderCallback2 callback, int operationDay, int transactionId, int terminalId) { showTransactionStep(callback, operationDay, transactionId, terminalId); }

    /** The calls a Dispatcher's runnables hand the core, under the names they call them by. */
    default void attachCallbacks(TransactionUiCallbacks callbacks) { showPaymentDetails(callbacks); }
    /**
     * The alias names differ from their targets: enqueue goes to showCardInfo, deliver to
     * startDynamicQrPayment and handleUpdate to showCards. When tracing a call, look at the target
     * method.
     */
    default void enqueue(TransactionCallback callback) { showCardInfo(callback); }
    default void deliver(TransactionCallbacks listener) { startDynamicQrPayment(listener); }
    default void handleUpdate(TransactionCallbacks2 listener) { showCards(listener); }
    /**
     * submit passes its four arguments in order to openDocument, and handle passes its event to
     * showDocument.
     */
    default void submit(Request request, DeviceState details, String mail, String phone) { openDocument(request, details, mail, phone); }
    default void handle(PrinterContract event) { showDocument(event); }

    /** The card reversal (showAmount) as CardReversalController starts it with its forwarder. */
    default void setListener(TransactionEventsForwarder forwarder) { showAmount(forwarder); }

    /**
     * Stops waiting on the reader search: the answers of searches already asked for are dropped,
     * as a handler acts only while its event is live (EventBus).
     */
    default void stopSearch() {
        // Takes the singleton bus and clears its registry's events while holding the bus's
        // monitor, so code that also locks the bus never sees the events half cleared.
        EventBus bus = EventBus.getInstance();
        synchronized (bus) {
            bus.registry.events.clear();
        }
    }

    void showStatus(StatusUpdate message);

    void showSummary(SummaryInfo saleBuilderForwarder);

    void showWarning(TransactionCallbackAdapter adapter);

    void showConfirmationWithSetup(TransactionEventListener2 listener);

    void setUserContacts(String name, String card, String email);

    void showItem(TransactionStartEvent request);

    void completeTransaction();

    /**
     * Takes the same three ints as the showTransactionStep aliases above, but with the callback
     * last.
     */
    void requestTransactionData(int operationDay, int transactionId, int terminalId,
                                TransactionDataCallback callback);

    void setPrinterGoodsData(PrinterGoodsData data);

    /**
     * Takes the same callback type as showTerminal but is a separate abstract method, so the two
     * can behave differently.
     */
    void startCashPayment(PaymentResultCallbacks listener);

    void startDynamicQrPayment(TransactionCallbacks listener);

    void startAlipayPayment(TransactionEventListener3 listener);

    void showCards(TransactionCallbacks2 listener);
}
