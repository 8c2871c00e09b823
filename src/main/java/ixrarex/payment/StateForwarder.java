package ixrarex.payment;

/**
 * Passes card-payment view calls on to the presenter. It also keeps the transaction and
 * operational-day numbers in state in step with the counters in bridge.
 */
public class StateForwarder implements CardPaymentView {

    public final FlowController presenter;
    public final DelayedCallback navigator;
    public final ModuleRegistry bridge;
    public final TransactionResponse2 state;

    public StateForwarder(FlowController presenter, DelayedCallback navigator, ModuleRegistry bridge, TransactionResponse2 state) {
        this.presenter = presenter;
        this.navigator = navigator;
        this.bridge = bridge;
        this.state = state;
    }

    @Override
    public void onStart() {
        presenter.onStart();
    }

    @Override
    public void showTransaction(boolean integrityWarn, TransactionData5 transaction) {
        presenter.showTransaction(false, transaction);
    }

    @Override
    public void onRegistering() {
        presenter.setState(FlowState.REGISTERING_OPERATION);
    }

    @Override
    public void onStarted() {
        presenter.setState(FlowState.STARTED);
    }

    @Override
    public void onGoOnline() {
        presenter.setState(FlowState.GO_ONLINE);
    }

    @Override
    public void confirm() {
        presenter.setState(FlowState.CONFIRMING);
    }

    @Override
    public void onStep(int status) {
        presenter.onStep(status);
    }

    @Override
    public void onRequestSent(CardData5 data) {
        presenter.onRequestSent(data);
    }

    @Override
    public void onCompleteRequest(CardData5 data, SessionError error) {
        presenter.onCompleteRequest(data, error);
    }

    @Override
    public void showCardPrompt() {
        presenter.showCardPrompt();
    }

    @Override
    public void onHostRequest(HostRequestData request) {
        presenter.setState(FlowState.WAITING_FOR_CONFIRM);
        ServiceLocator.of(navigator).post(request);
    }

    @Override
    public void onPinData(TypedHolder request) {
        ServiceLocator.of(navigator).post(request);
    }

    @Override
    public void onCardData(BaseRequest<?> request) {
        ServiceLocator.of(navigator).post(request);
    }

    @Override
    public void showError(TransactionData5 error) {
        if (state != null && state.transactionNumber != null)
            error.transactionNumber = state.transactionNumber;
        if (state != null && state.operationalDayNumber != null)
            error.operationalDayNumber = state.operationalDayNumber;
        presenter.showError(error);
    }

    @Override
    public void onBackPressed() {
        if (bridge != null && bridge.counters != null) {
            bridge.counters.secondCounter.incrementAndGet();
            bridge.counterStore.saveSecondCounter(bridge.counters.getSecondCounter());
            bridge.counterStore.saveFirstCounter(bridge.counters.getFirstCounter());
        }
        // state then takes the counter values that were just saved.
        if (state != null && bridge != null && bridge.counters != null) {
            state.transactionNumber = bridge.counters.getFirstCounter();
            state.operationalDayNumber = bridge.counters.getSecondCounter();
        }
    }

    @Override
    public void hideProgress() {
        if (state != null) {
            state.savedTransactionNumber = state.transactionNumber;
            state.savedOperationalDayNumber = state.operationalDayNumber;
        }
    }
}
