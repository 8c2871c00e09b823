package ixrarex.payment;

/**
 * Refreshes the core's signed-in session: the step's Refreshable is told the refresh has
 * started, then hears how the core's status request (AppContext.ensureInitialized) ended as an
 * UpdateResult.
 */
public class SignedRequestAction implements PaymentListener3 {

    public final TransactionController host;
    public final SessionStore session;

    public SignedRequestAction(TransactionController host, SessionStore session) {
        this.host = host;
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

    @Override
    public void addItem(EventListener3 listener) {
        // The listener must be a Refreshable, or the cast throws.
        final Refreshable refreshable = (Refreshable) listener;
        refreshable.refresh();
        host.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                refreshable.onEvent(new UpdateResult(result.source, null));
            }
        });
    }
}
