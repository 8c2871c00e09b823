/*
 * Adapts PaymentView callbacks onto an OnlineStateMachine: most methods forward to the delegate or
 * set its flow state, and request events are posted through ServiceLocator.of(bus). It also keeps
 * the transaction and operational-day numbers in state in step with the session's counters.
 * onBackPressed advances and persists the counters and copies them into state, hideProgress
 * snapshots them into the saved fields, and showError stamps them onto outgoing data. state,
 * session and session.counters may be null, and those three methods check before touching them.
 */
package ixrarex.payment;

public class OnlineFlowAdapter implements PaymentView {

    public final TransactionResponse2 state;

    public final ModuleRegistry session;

    public final DelayedCallback bus;

    public final OnlineStateMachine delegate;

    @Override
    public void hideProgress() {
        if (state != null) {
            state.savedTransactionNumber = state.transactionNumber;
            state.savedOperationalDayNumber = state.operationalDayNumber;
        }
    }

    @Override
    public void showError(TransactionData5 data) {
        // Only non-null numbers replace the data's own, so fields already set on data survive a
        // null in state.
        if (state != null && state.transactionNumber != null) {
            data.transactionNumber = state.transactionNumber;
        }
        if (state != null && state.operationalDayNumber != null) {
            data.operationalDayNumber = state.operationalDayNumber;
        }
        delegate.fillTransactionData(data);
    }

    @Override
    public void onBackPressed() {
        // The counter is advanced before both counters are read and saved, so the stored values
        // come after the increment.
        if (session != null && session.counters != null) {
            session.counters.counter.incrementAndGet();
            session.settings.saveSecondCounter(session.counters.getSecondCounter());
            session.settings.saveFirstCounter(session.counters.getFirstCounter());
        }

        // The first counter becomes the transaction number and the second the operational day
        // number.
        if (state != null && session != null && session.counters != null) {
            state.transactionNumber = session.counters.getFirstCounter();
            state.operationalDayNumber = session.counters.getSecondCounter();
        }
    }

    public OnlineFlowAdapter(
            TransactionResponse2 state,
            ModuleRegistry session,
            DelayedCallback bus,
            OnlineStateMachine delegate
    ) {
        this.state = state;
        this.session = session;
        this.bus = bus;
        this.delegate = delegate;
    }

    @Override
    public void confirm() {
        delegate.setFlowState(FlowState.CONFIRMING);
    }

    @Override
    public void onHostRequest(HostRequestData event) {
        // The delegate's state changes to WAITING_FOR_CONFIRM before the event is posted.
        delegate.setFlowState(FlowState.WAITING_FOR_CONFIRM);
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void onStep(int code) {
        delegate.onStatusCode(code);
    }

    @Override
    public void onCompleteRequest(CardData5 data, SessionError info) {
        delegate.onCardError(data, info);
    }

    @Override
    public void onStart() {
        delegate.onProcessingFinished();
    }

    @Override
    public void showState(TransactionData5 data) {
        delegate.onTransactionCompleted(data);
    }

    @Override
    public void onRequestSent(CardData5 data) {
        delegate.onCardRead(data);
    }

    @Override
    public void showCardPrompt() {
        delegate.onCardReadStarted();
    }

    @Override
    public void onCardData(BaseRequest<?> event) {
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void showTransaction(boolean quick, TransactionData5 data) {
        delegate.onResult(false, data);
    }

    @Override
    public void onPinData(TypedHolder event) {
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void onRegistering() {
        delegate.setFlowState(FlowState.REGISTERING_OPERATION);
    }

    @Override
    public void showMessage(String module, PayloadFormat rawMsg) {
        // Parses rawMsg with a new ResponseParser2 on each call; a result that isn't a
        // ParsedResponse throws ClassCastException.
        delegate.onResponse(module, (ParsedResponse) new ResponseParser2().parse(rawMsg));
    }

    @Override
    public void onStarted() {
        delegate.setFlowState(FlowState.STARTED);
    }

    @Override
    public void onGoOnline() {
        delegate.setFlowState(FlowState.GO_ONLINE);
    }
}
