/*
 * Function run on each incoming Long that sends at most one pending operation-status request for a
 * session.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

final public class OperationStatusRequester implements ThrowingFunction {
    public final OperationSession session;
    public final boolean requestEnabled;
    public final AtomicBoolean requestPending;

    @Override
    public final Object apply(Object obj) {
        OperationSession operationSession = this.session;
        boolean z = this.requestEnabled;
        AtomicBoolean atomicBoolean = this.requestPending;
        Long l = (Long) obj;
        Objects.requireNonNull(operationSession);
        // Because getAndSet(false) claims the pending flag, only one call sends a request until
        // the flag is set again. The same AtomicBoolean is handed to OperationStatusCallback. When
        // requestEnabled is false, nothing is ever sent.
        if (z && atomicBoolean.getAndSet(false)) {
            operationSession.subscribe(new OperationStatusRequest(operationSession.getActivity(), new OperationStatusCallback(operationSession, atomicBoolean)));
            Log2.debug("getOperationStatusRequest was sent");
        }
        // The Long is ignored, and a new placeholder object is returned whether or not a request
        // was sent.
        return new Object();
    }

    public OperationStatusRequester(OperationSession operationSession, boolean z, AtomicBoolean atomicBoolean) {
        this.session = operationSession;
        this.requestEnabled = z;
        this.requestPending = atomicBoolean;
    }
}
