package ixrarex.payment;

/**
 * The keys step of the terminal keys run (CardReaderPresenter's GET_REPORT): the terminal's keys
 * are exchanged as part of the core's start (the start path maps its ExchangeKeys result), so the
 * core is asked to start, or, when it is started, for its session status
 * (AppContext.ensureInitialized). The step's handler hears the answer as a SessionRequest.
 */
public class KeysCommand implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public KeysCommand(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addItem(final EventListener3 handler) {
        core.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                handler.onEvent(new SessionRequest(result.source, result.errorCode, result.dataCode));
            }
        });
    }
}
