package ixrarex.payment;

/**
 * Adapts PaymentView callbacks onto the online state machine. Flow-state changes go to the
 * delegate, and request and holder events are posted through the bus.
 */
public class OnlineFlowAdapter implements PaymentView {

    public final TransactionResponse2 state;

    public final ModuleRegistry session;

    public final DelayedCallback bus;

    public final OnlineStateMachine delegate;

    @Override
    public void saveCounters() {
        if (state != null) {
            state.savedTransactionNumber = state.transactionNumber;
            state.savedOperationalDayNumber = state.operationalDayNumber;
        }
    }

    @Override
    public void fillTransactionData(TransactionData5 data) {
        // Only non-null counters are copied. The delegate fills afterwards, so anything it writes
        // to the same fields wins.
        if (state != null && state.transactionNumber != null) {
            data.transactionNumber = state.transactionNumber;
        }
        if (state != null && state.operationalDayNumber != null) {
            data.operationalDayNumber = state.operationalDayNumber;
        }
        delegate.fillTransactionData(data);
    }

    @Override
    public void incrementCounters() {
        // The counter is incremented before both values are persisted, so the stored values
        // already include this increment.
        if (session != null && session.counters != null) {
            session.counters.counter.incrementAndGet();
            session.settings.saveSecondCounter(session.counters.getSecondCounter());
            session.settings.saveFirstCounter(session.counters.getFirstCounter());
        }

        if (state != null) {
            // The state takes the counter values that were just persisted.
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
    public void onConfirming() {
        delegate.setFlowState(FlowState.CONFIRMING);
    }

    @Override
    public void onWaitingForConfirm(TypedRequest4 event) {
        // The state is set before the event is posted, so handlers of the event see
        // WAITING_FOR_CONFIRM.
        delegate.setFlowState(FlowState.WAITING_FOR_CONFIRM);
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void onStatusCode(int code) {
        delegate.onStatusCode(code);
    }

    @Override
    public void onCardError(CardData5 data, ErrorInfo info) {
        delegate.onCardError(data, info);
    }

    @Override
    public void onProcessingFinished() {
        delegate.onProcessingFinished();
    }

    @Override
    public void onTransactionCompleted(TransactionData5 data) {
        delegate.onTransactionCompleted(data);
    }

    @Override
    public void onCardRead(CardData5 data) {
        delegate.onCardRead(data);
    }

    @Override
    public void onCardReadStarted() {
        delegate.onCardReadStarted();
    }

    @Override
    public void onRequest(TypedRequest event) {
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void onResult(boolean quick, TransactionData5 data) {
        // The quick flag is not forwarded; the delegate always receives false.
        delegate.onResult(false, data);
    }

    @Override
    public void onHolderEvent(TypedHolder event) {
        ServiceLocator.of(bus).post(event);
    }

    @Override
    public void onRegisteringOperation() {
        delegate.setFlowState(FlowState.REGISTERING_OPERATION);
    }

    @Override
    public void onRawMessage(String module, RawMessage rawMsg) {
        // A new parser is created per message. The cast throws ClassCastException if parse returns
        // another type.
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
