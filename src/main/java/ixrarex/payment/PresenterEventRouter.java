package ixrarex.payment;

import java.util.List;

/**
 * Forwards flow callbacks to the card transaction presenter.
 */
public class PresenterEventRouter implements PresenterView, CombinedCallbacks,
        ItemListView, ActivityCallback, PrinterContract, TransactionCallback,
        ReaderCallback, ActionCallback2, CardReadingListener {

    public final CardTransactionFlowController2 presenter;

    public void onTransactionAmountRequested() {
        Log2.info("onTransactionAmountRequested");
        presenter.router.getPaymentView().setTimeout(presenter.requestId);
    }

    @Override
    public void setPrinter(TaskResult result) {
        Log2.info("onCompletedPrinting");
        presenter.transactionProcessor.setPrinter(result);
    }

    @Override
    public void onResult(int started) {
        // With no attached activity, the result is dropped.
        ActivityContext activity = presenter.activity;
        if (activity != null) {
            activity.showRepeatDialog(started);
        }
    }

    @Override
    public void onErrorWithPossibilityToRetry(CardData5 cardData) {
        // cardData must also be a PaymentError; its category goes to the presenter next to the
        // converted error.
        presenter.onErrorWithPossibilityToRetry(DialogUtils.errorMessageFor(cardData, null),
                ((PaymentError) cardData).category);
    }

    @Override
    public void onStopRequested() {
        presenter.onStopRequested();
    }

    @Override
    public void onComplete() {
        Log2.warn("onErrorStatusTransaction");
        presenter.transactionProcessor.onComplete();
    }

    /**
     * An unavailable bonus host is treated as a stop request.
     */
    @Override
    public void onGoBonusHostUnavailable() {
        Log2.info("onGoBonusHostUnavailable");
        presenter.onStopRequested();
    }

    @Override
    public void onGetGoBonus(GoBonusResponse response) {
        Log2.info("onGetGoBonus");
        // The presenter is marked busy before bonus selection is opened.
        presenter.setBusy(true);
        ReaderStatus step = ReaderStatus.SELECT_GO_BONUSES;
        ReaderCommand.Builder builder = new ReaderCommand.Builder();
        builder.config = presenter.getController().getAppConfig();
        // The request carries the terminal id, the current operation and the bonuses from the
        // response.
        builder.goBonusRequest = new GoBonusRequest(presenter.getTerminalInfo().terminalId,
                presenter.requestId, response.bonuses);
        SimpleFragment command = DialogUtils.createCardStepHandler(step, builder.build(),
                new GoBonusSelectionCallback(presenter));
        presenter.navigate(presenter.activity, command);
    }

    public PresenterEventRouter(CardTransactionFlowController2 presenter) {
        this.presenter = presenter;
    }

    public void onReceiveCardData(CardReadResult data, boolean sender) {
        Log2.info("onReceiveCardData");
        presenter.onReceiveCardData(sender, data);
    }

    @Override
    public void onCardBound(DeviceState state) {
        presenter.onTransactionDetailsReceived(state);
    }

    @Override
    public void onResetRequested() {
        presenter.onResetRequested();
    }

    /**
     * This callback, like onCardUnbound, onSuccess, onFailure, onCompleted, onNotAuthorized,
     * onWarnings and onRouteSelected, only logs and never reaches the presenter.
     */
    @Override
    public void onWrongApiCalled() {
        Log2.error("onWrongApiCalled");
    }

    @Override
    public void onUserInformationRequested(boolean status) {
        presenter.onUserInformationRequested(status);
    }

    @Override
    public void onCardUnbound(DeviceState state) {
        Log2.info("onSuccessStatusTransaction");
    }

    @Override
    public void onRestartRequested() {
        presenter.onRestartRequested();
    }

    @Override
    public void onSuccess() {
        Log2.warn("onNoBoundedPrinterFound");
    }

    /**
     * Items go to the presenter before the log line.
     */
    @Override
    public void showItems(List items) {
        presenter.showItems(items);
        Log2.info("onDeviceToUseSelectionRequested");
    }

    @Override
    public void clearItems() {
        presenter.clearItems();
    }

    @Override
    public void showError(String message) {
        presenter.showError(message);
    }

    @Override
    public void onFailure() {
        Log2.info("onPrinterForRegistrationGettingCompleted");
    }

    @Override
    public void showStatus(boolean connected, String message) {
        presenter.onDisconnected(connected, message);
    }

    @Override
    public void execute() {
        presenter.onActivityUpdateUiThread();
        Log2.info("onActivityUpdateUiThread");
    }

    @Override
    public void updateList(List items) {
        presenter.updateList(items);
    }

    /**
     * result must be a PaymentError, or the cast throws.
     */
    @Override
    public void onError(CardData5 result, SessionError state) {
        presenter.onError((PaymentError) result, state);
    }

    @Override
    public void onUiRefreshRequested() {
        presenter.onUiRefreshRequested();
    }

    @Override
    public void onTransactionDataReceived(TransactionData5 details) {
        presenter.onTransactionDataReceived(details);
    }

    @Override
    public void onPrinterError(FiscalStatus status) {

    }

    @Override
    public void hideKeyboard() {
        presenter.hideKeyboard();
    }

    @Override
    public void onTransactionDataReceivedError(TransactionData5 details) {
        presenter.onTransactionDataReceivedError(details);
    }

    @Override
    public void onCancelRequested() {
        presenter.onCancelRequested();
    }

    @Override
    public void onTransactionStatusChanged(FlowState status) {
        presenter.onTransactionExecutionStatusChanged(status);
    }

    @Override
    public void onCompleted(TransactionResult2 result) {
        Log2.verbose("onCompleted");
    }

    @Override
    public void showRetry() {
        presenter.showRetry();
    }

    @Override
    public void onNotAuthorized() {
        Log2.error("notAuthorized");
    }

    @Override
    public void onWarnings(List statuses) {
        Log2.info("onPrinterToUseSelectionRequested");
    }

    @Override
    public void onRouteSelected(ResponseCode errorCode) {
        Log2.warn("onErrorStatusTransaction");
    }

    /** A reader error with the session it failed in (TransactionEventsForwarder.onError's twin). */
    @Override
    public void showError(PaymentError error, SessionError session) {
        presenter.onError(error, session);
    }

    /** A repeat picked by its id, as the core's step callbacks pass it on (onResult). */
    @Override
    public void onItemSelected(int id) {
        onResult(id);
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onCompleted(Notification2 result) {
        onCompleted((TransactionResult2) result);
    }

    /** A response's result (ResponseListener), a Notification2 as TransactionCallback types it. */
    @Override
    public void onCompleted(Object result) {
        onCompleted((Notification2) result);
    }

    /* PresenterView's other members. The screen's refresh is the flow's UI refresh; the readers
       found go to the controller as the flow's two other listeners hand them on
       (TransactionEventsForwarder, TransactionCallbacks2); a card request's result and a step's
       ApiResult2 are the completion (as TerminalListHandler hears one); the session's close is
       the transaction's end (onTransactionCompleted), its start and a timeout only log, as the
       flow started the transaction itself and has no timer of its own. */
    @Override
    public void refresh() {
        onUiRefreshRequested();
    }

    /**
     * The loyalty host registered the operation's bonus request (its id, TransactionIdData): the
     * bonuses to pick from come with onGetGoBonus, whose selection runs the go-bonus step.
     */
    @Override
    public void setPresenter(PresenterContract request) {
        Log2.info("onGoBonusRequestRegistered");
    }

    @Override
    public void showTags(List serials) {
        presenter.onCardReadersFound(serials);
    }

    /** The flow's operation as the amount screen lays one out: its amount (the flow's request id). */
    @Override
    public RequestConfig5 getLayout() {
        return new RequestConfig5(new RequestConfig5.Builder(presenter.requestId));
    }

    /** The flow's screen holds no typed amount to clear. */
    @Override
    public void clearScreen() {
        Log2.info("clearScreen");
    }

    @Override
    public void showResult(Notification2 result) {
        onCompleted(result);
    }

    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }

    @Override
    public void onTransactionStarted() {
        Log2.info("onTransactionStarted");
    }

    @Override
    public void onTimeout() {
        Log2.info("onTimeout");
    }

    @Override
    public void onSessionClosed() {
        presenter.onTransactionCompleted();
    }

    /* CardReadingListener: the card run (CardFlow) reports the payment's card read and check to
       the flow's listener under these names (as to TransactionCallbacks2, the refund's); each is
       the event this class already hands the presenter under its own name. */
    @Override
    public void onCompletedPrinting(TaskResult<PaymentRequest, ResultPayload> data) {
        setPrinter(data);
    }

    @Override
    public void onErrorStatusTransaction(CardData5 data) {
        onErrorWithPossibilityToRetry(data);
    }

    @Override
    public void onCompletedReadCard() {
        onComplete();
    }

    @Override
    public void onSelected(CardReadResult result, boolean verified) {
        onReceiveCardData(result, verified);
    }

    @Override
    public void onWasOnline() {
        presenter.onTransactionDataRequested();
    }

    @Override
    public void onAccepted() {
    }

    @Override
    public void onEnabled(boolean enabled) {
        onUserInformationRequested(enabled);
    }

    @Override
    public void onWasOffline() {
        presenter.handleOffline();
    }

    @Override
    public void onNoResult() {
    }

    @Override
    public void onErrorReact(String message) {
        presenter.showErrorMessage(message);
    }

    @Override
    public void onItemDrawerDataChange(CardData5 model, SessionError error) {
        onError(model, error);
    }

    @Override
    public void onWrongLine() {
        onSessionClosed();
    }

    @Override
    public void onCheckRequested(TransactionData5 data) {
        onTransactionDataReceived(data);
    }

    @Override
    public void onPrintRequested() {
        hideKeyboard();
    }

    @Override
    public void onCheckFailed(TransactionData5 data) {
        onTransactionDataReceivedError(data);
    }

    @Override
    public void onPriceChanged(FlowState state) {
        onTransactionStatusChanged(state);
    }

    @Override
    public void noData() {
        onNotAuthorized();
    }
}
