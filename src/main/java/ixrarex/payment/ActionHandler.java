/*
 * Handles PrinterContract messages by starting one print operation on
 * controller.readerOutput.session, passing the caller's listener in as a PrintResultHandler. The
 * print operation is chosen by the ordinal of sessionStore's current printing type, and isEmpty
 * always answers false.
 */
package ixrarex.payment;

public class ActionHandler implements PaymentListener3 {

    public final TransactionController controller;

    public final SessionStore sessionStore;

    public ActionHandler(TransactionController controller, SessionStore sessionStore) {
        this.controller = controller;
        this.sessionStore = sessionStore;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof PrinterContract;
    }

    @Override
    public void addItem(EventListener3 request) {
        ProcessingListener listener = (ProcessingListener) request;
        // Ordinal 13 goes to sendResponse and ordinal 14 to printLastDocument, and any other
        // ordinal returns without doing anything. A null listener gets no handler on the ordinal
        // 14 path but is still wrapped on the ordinal 13 path.
        int ordinal = sessionStore.getPrintingType().ordinal();
        if (ordinal != 13) {
            if (ordinal == 14) {
                SessionState3 printerModule = controller.readerOutput;
                if (listener != null) {
                    printerModule.session.printLastDocument(new PrintResultHandler(listener));
                } else {
                    printerModule.session.printLastDocument(null);
                }
            }
        } else {
            controller.readerOutput.session.sendResponse(new PrintResultHandler(listener));
        }
    }
}
