package ixrarex.payment;

/**
 * The card flow's session restore step: the core connects to the session it already has with the
 * processing server (AppContext.registerListener, json/Connect). The step's handler hears the
 * outcome as a Notification2 (the server's text as its message, the code as its code).
 */
public class SessionRestoreCommand implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public SessionRestoreCommand(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean canAccept(TransactionListener5 request) {
        return request instanceof PaymentView3;
    }

    @Override
    public void addItem(EventListener3 request) {
        final PaymentView3 callback = (PaymentView3) request;
        core.registerListener(new UuidCallback() {
            @Override
            public void onResult(ReceiptRequest result) {
                callback.onCompleted(new Notification2<>(result.source, result.errorCode, result.dataCode));
            }
        });
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
