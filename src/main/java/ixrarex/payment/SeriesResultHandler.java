package ixrarex.payment;

/**
 * After the series is set: reads the printer's fiscal module state with it, answering the listener
 * of the operation.
 */
public class SeriesResultHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore sessionStore;

    public SeriesResultHandler(TransactionController controller, SessionStore sessionStore) {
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
        controller.readerOutput.session.completePrinting(new PrintResultHandler((ProcessingListener) request));
    }
}
