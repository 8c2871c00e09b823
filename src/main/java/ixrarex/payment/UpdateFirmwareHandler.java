/*
 * Handler that accepts only StatusUpdate messages and answers each added item at once. It records
 * UPDATE_FIRMWARE as the session's transaction type, then reports a SUCCESSFUL result with no
 * payload to the caller.
 */
package ixrarex.payment;

public class UpdateFirmwareHandler implements PaymentListener3 {
    public final SessionStore session;

    public UpdateFirmwareHandler(SessionStore session) {
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof StatusUpdate;
    }

    @Override
    public void addItem(EventListener3 i) {
        // The item must be a ResultSource, or the cast throws ClassCastException.
        ResultSource eventDispatcher = (ResultSource) i;
        SessionStore session = this.session;
        // The transaction type is stored before the result is reported, so the result handler
        // already sees UPDATE_FIRMWARE.
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.UPDATE_FIRMWARE);
        eventDispatcher.onResult(new DefaultRequest2(AuthResult2.SUCCESSFUL, null));
    }
}
