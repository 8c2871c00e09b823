/*
 * Accepts only PrinterContract listeners. addItem reads the printer series from the session values
 * and passes it, together with the request wrapped in a PrintResultHandler, to the reader output
 * session's onErrorResetInformation.
 */
package ixrarex.payment;

/**
 * Sets the printer up for the series chosen (kept under "printerSeries" in the session values).
 */
public class SeriesRequestHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore sessionStore;

    public SeriesRequestHandler(TransactionController controller, SessionStore sessionStore) {
        this.controller = controller;
        this.sessionStore = sessionStore;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof PrinterContract;
    }

    @Override
    public void addItem(EventListener3 request) {
        // Both casts assume the stored value is a PrinterType or null and the request a
        // ProcessingListener; any other type throws ClassCastException.
        PrinterType series = (PrinterType) sessionStore.sessionValues.get("printerSeries");
        controller.readerOutput.session.onErrorResetInformation(
                new PrintResultHandler((ProcessingListener) request), series);
    }
}
