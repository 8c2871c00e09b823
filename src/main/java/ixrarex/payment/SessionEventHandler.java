/*
 * On each result, saves the selected transaction's macData in the session, then calls processNext
 * on config, which must be an InterfaceManager or the cast throws.
 */
package ixrarex.payment;

public class SessionEventHandler implements ResponseSink {

    public final PaymentMarker config;
    public final SessionStore session;

    public SessionEventHandler(PaymentMarker marker, SessionStore sessionHolder) {
        config = marker;
        session = sessionHolder;
    }

    @Override
    public void onResult(ResultPayload type) {
        session.setSavedTransactionMacData(session.getSelectedTransaction().macData);
        ((InterfaceManager) config).processNext();
    }
}
