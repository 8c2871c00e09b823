/*
 * Forwards card payment events to a FlowController and turns lifecycle callbacks into FlowState
 * values. Host, card and PIN data go to the dispatcher that ServiceLocator returns for the
 * callback router. Results and errors first take the transaction and operational day numbers from
 * the shared TransactionResponse2. hideProgress copies those numbers into the state's saved
 * fields.
 */
package ixrarex.payment;

public class TransactionCallbacks3 implements CardPaymentView {
    public final FlowController flowController;
    public final DelayedCallback callbackRouter;
    /**
     * May be null, and each use checks for that.
     */
    public final TransactionResponse2 transactionState;

    public TransactionCallbacks3(
            FlowController flowController,
            ModuleRegistry appContext,
            DelayedCallback callbackRouter,
            TransactionResponse2 transactionState) {
        this.flowController = flowController;
        this.callbackRouter = callbackRouter;
        this.transactionState = transactionState;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRegistering() {
        flowController.setState(FlowState.REGISTERING_OPERATION);
    }

    @Override
    public void onStarted() {
        flowController.setState(FlowState.STARTED);
    }

    @Override
    public void onGoOnline() {
        flowController.setState(FlowState.GO_ONLINE);
    }

    @Override
    public void confirm() {
        flowController.setState(FlowState.CONFIRMING);
    }

    /**
     * A state number replaces the one in transactionData only when it is non-null. A null in the
     * state keeps what transactionData already had.
     */
    public void showResult(TransactionData5 transactionData) {
        if (transactionState != null && transactionState.transactionNumber != null) {
            //noinspection DataFlowIssue
            transactionData.transactionNumber = transactionState.transactionNumber;
        }

        if (transactionState != null && transactionState.operationalDayNumber != null) {
            //noinspection DataFlowIssue
            transactionData.operationalDayNumber = transactionState.operationalDayNumber;
        }

        flowController.showResult(transactionData);
    }

    @Override
    public void onRequestSent(CardData5 cardData) {
        flowController.onRequestSent(cardData);
    }

    @Override
    public void showTransaction(boolean result, TransactionData5 transactionData) {
        flowController.showTransaction(result, transactionData);
    }

    @Override
    public void onCompleteRequest(CardData5 cardData, SessionError errorInfo) {
        flowController.onCompleteRequest(cardData, errorInfo);
    }

    @Override
    public void onStep(int step) {
        flowController.onStep(step);
    }

    @Override
    public void showCardPrompt() {
        flowController.showCardPrompt();
    }

    /**
     * The flow is set to WORKING_WITH_HOST before the request is dispatched, so that state is in
     * place while the dispatcher handles it.
     */
    @Override
    public void onHostRequest(HostRequestData hostRequest) {
        flowController.setState(FlowState.WORKING_WITH_HOST);
        ServiceLocator.get(callbackRouter).dispatch(hostRequest);
    }

    @Override
    public void onStart() {
        flowController.onStart();
    }

    /**
     * Card data is dispatched with no state change, unlike host requests.
     */
    @Override
    public void onCardData(BaseRequest<?> cs) {
        ServiceLocator.get(callbackRouter).dispatch(cs);
    }

    @Override
    public void onPinData(TypedHolder pinData) {
        // PIN data is dispatched directly, with no state change.
        ServiceLocator.get(callbackRouter).dispatch(pinData);
    }

    /**
     * Copies the numbers even when they are null, unlike showResult and showError, which skip
     * nulls.
     */
    @Override
    public void hideProgress() {
        if (transactionState != null) {
            transactionState.savedTransactionNumber = transactionState.transactionNumber;
            transactionState.savedOperationalDayNumber = transactionState.operationalDayNumber;
        }
    }

    /**
     * Same number copying as showResult, then logs and hands the data to the flow's error display.
     */
    @Override
    public void showError(TransactionData5 transactionData) {
        if (transactionState != null && transactionState.transactionNumber != null) {
            //noinspection DataFlowIssue
            transactionData.transactionNumber = transactionState.transactionNumber;
        }

        if (transactionState != null && transactionState.operationalDayNumber != null) {
            //noinspection DataFlowIssue
            transactionData.operationalDayNumber = transactionState.operationalDayNumber;
        }

        Log2.debug("Completing onTransactionDataReceived");
        flowController.showError(transactionData);
    }
}
