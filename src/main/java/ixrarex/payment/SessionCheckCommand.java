package ixrarex.payment;

/**
 * The card flow's session check step: the core asks the server for its session's state, or starts
 * a session when it has none ready (AppContext.ensureInitialized: json/Status, or json/Init). The
 * step's handler hears the outcome as a Notification2.
 */
public class SessionCheckCommand implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public SessionCheckCommand(TransactionController core, SessionStore session) {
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
        core.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                callback.onCompleted(new Notification2<>(result.source, result.errorCode, result.dataCode));
            }
        });
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
