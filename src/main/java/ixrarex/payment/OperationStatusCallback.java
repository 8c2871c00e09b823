package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The answer to one polling status request (OperationStatusRequester): an operation that is no
 * longer registered or in progress goes to the session's state listener, which ends the polling;
 * otherwise, and when the request failed, the pending flag is set again so the next tick asks
 * once more.
 */
public class OperationStatusCallback implements ReaderContract {

    public final OperationSession session;
    public final AtomicBoolean pending;

    public OperationStatusCallback(OperationSession session, AtomicBoolean pending) {
        this.session = session;
        this.pending = pending;
    }

    @Override
    public void onEvent(ServiceRequest result) {
        DeviceState operation = result.source2;
        boolean decided = result.source == AuthResult2.SUCCESSFUL && operation != null
                && operation.status != TransactionStatus2.REGISTERED
                && operation.status != TransactionStatus2.IN_PROGRESS;
        if (decided) {
            session.stateListener.accept(operation);
        } else {
            pending.set(true);
        }
    }

    @Override
    public void onItemSelected(int id) {
        Log2.debug("Operation status polling progress: %s", id);
    }
}
