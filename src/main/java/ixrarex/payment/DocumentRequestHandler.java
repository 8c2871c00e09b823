package ixrarex.payment;

/**
 * The step that hands a print listener the document saved for the terminal (showDocument): the
 * printer information the session holds for the last operation, with the kind of print it was
 * saved for.
 */
public class DocumentRequestHandler implements PaymentListener3 {

    public final TransactionController context;
    public final SessionStore session;

    public DocumentRequestHandler(TransactionController context, SessionStore session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof PrinterContract;
    }

    @Override
    public void addItem(EventListener3 item) {
        PaymentEventCallback callback = (PaymentEventCallback) item;
        TransactionInfo document = session.getPrinterInformationData();
        // Without a saved document the listener hears a failed print task.
        AuthResult2 kind = document != null ? AuthResult2.SUCCESSFUL : AuthResult2.WITH_ERROR;
        callback.onDocument(new TaskResult<>(kind, null, new ResultPayload(null, null, document),
                session.getPrintingType(), null));
    }
}
