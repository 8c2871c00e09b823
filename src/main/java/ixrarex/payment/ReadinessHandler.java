package ixrarex.payment;

/**
 * Asks the printer whether it has finished the document in progress (its fiscal module's state),
 * answering the listener of the print.
 */
public class ReadinessHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore sessionStore;

    public ReadinessHandler(TransactionController controller, SessionStore sessionStore) {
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
