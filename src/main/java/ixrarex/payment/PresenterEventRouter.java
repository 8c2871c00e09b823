package ixrarex.payment;

import java.util.List;

/**
 * Forwards flow callbacks to the card transaction presenter.
 */
public class PresenterEventRouter implements PresenterView, CombinedCallbacks,
        ItemListView, ActivityCallback, PrinterContract, TransactionCallback,
        ReaderCallback, ActionCallback2, StatusCallback {

    public final CardTransactionFlowController2 presenter;

    @Override
    public void onTransactionAmountRequested() {
        Log2.info("onTransactionAmountRequested");
        presenter.host.getNavigator().requestAmount(presenter.operation);
    }

    @Override
    public void onCompletedPrinting(PrintResult result) {
        Log2.info("onCompletedPrinting");
        presenter.transactionProcessor.onPrintingCompleted(result);
    }

    @Override
    public void onResult(int started) {
        // With no attached activity, the result is dropped.
        ActivityContext activity = presenter.activity;
        if (activity != null) {
            activity.showResult(started);
        }
    }

    @Override
    public void onTransactionResult(CardData5 cardData) {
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
        presenter.transactionProcessor.onErrorStatus();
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
        StepParams.Builder builder = new StepParams.Builder();
        builder.config = presenter.paymentConfig;
        // The request carries the terminal id, the current operation and the bonuses from the
        // response.
        builder.goBonusRequest = new GoBonusRequest(presenter.getTerminalInfo().id,
                presenter.operation, response.bonuses);
        FlowCommand command = DialogUtils.createCommand(step, builder.build(),
                new GoBonusSelectionCallback(presenter));
        presenter.navigate(presenter.activity, command);
    }

    public PresenterEventRouter(CardTransactionFlowController2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceiveCardData(CardReadResult data, boolean sender) {
        Log2.info("onReceiveCardData");
        presenter.onReceiveCardData(sender, data);
    }

    @Override
    public void onCardBound(DeviceState state) {
        presenter.onCardBound(state);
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
    public void onSetEnabled(boolean status) {
        presenter.onSetEnabled(status);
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
        presenter.showStatus(connected, message);
    }

    @Override
    public void execute() {
        presenter.execute();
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
    public void onTransactionCompleted(CardData5 result, ErrorInfo state) {
        presenter.onTransactionCompleted((PaymentError) result, state);
    }

    @Override
    public void onUiRefreshRequested() {
        presenter.onUiRefreshRequested();
    }

    @Override
    public void onTransactionRequested(TransactionData5 details) {
        presenter.onTransactionRequested(details);
    }

    @Override
    public void onPrinterError(FiscalStatus status) {

    }

    @Override
    public void hideKeyboard() {
        presenter.hideKeyboard();
    }

    @Override
    public void onStatusUpdate(TransactionData5 details) {
        presenter.onStatusUpdate(details);
    }

    @Override
    public void onCancelRequested() {
        presenter.onCancelRequested();
    }

    @Override
    public void onPaymentStateChanged(FlowState status) {
        presenter.onPaymentStateChanged(status);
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
}
