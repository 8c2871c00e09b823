package ixrarex.payment;

/**
 * After the series is set and a printer picked (kept under "selectedPrinter"): selects that
 * printer and reads its fiscal module state, answering the listener of the registration.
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
        PrinterCallback printer = controller.readerOutput.session;
        printer.showMessage((String) sessionStore.sessionValues.get("selectedPrinter"));
        printer.completePrinting(new PrintResultHandler((ProcessingListener) request));
    }
}
