/*
 * Starts a transaction for a reader callback using the operational day number, the transaction
 * number and the mobile terminal id from a SessionStore. canAccept checks the listener type and
 * that all three values are present; addItem then builds the display from them and starts the
 * transaction.
 */
package ixrarex.payment;

public class SessionRequestHandler implements PaymentListener3 {
    public final TransactionController client;
    public final SessionStore params;

    public SessionRequestHandler(TransactionController client, SessionStore params) {
        this.client = client;
        this.params = params;
    }

    @Override
    public boolean isEmpty() { return false; }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return (m instanceof CardReaderCallback2) &&
               (params.getOperationalDayNumber() != null)
            && (params.getTransactionNumber() != null)
            && (params.getMobileTerminalId() != null);
    }

    @Override
    public void addItem(EventListener3 nt) {
        ReaderContract lt = (ReaderContract) nt;
        // Any exception from building the display or starting the transaction is not rethrown; it
        // goes back to the listener as a WITH_EXCEPTION event carrying the exception message.
        try {
            DisplayLayout display = new DisplayLayout(
                    params.getOperationalDayNumber(),
                    params.getTransactionNumber(),
                    params.getMobileTerminalId()
            );
            client.startTransaction(display, lt);
        } catch (Exception e){
            AuthResult2 result = AuthResult2.WITH_EXCEPTION;
            ServiceRequest response = new ServiceRequest(result, e.getMessage(), null, null);
            lt.onEvent(response);
        }
    }

}
