package ixrarex.payment;

/**
 * The exchange steps of a status run (download and upload, CardReaderPresenter's GET_STATUS):
 * the core sends the processing host its status request (AppContext.ensureInitialized; a full
 * start when it is not started yet), and the step's callback hears the host's answer.
 */
public class HostStatusAction implements PaymentListener3 {

    public final TransactionController core;
    public final SessionStore session;

    public HostStatusAction(TransactionController core, SessionStore session) {
        this.core = core;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void addItem(final EventListener3 listener) {
        core.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                listener.onEvent(result);
            }
        });
    }
}
