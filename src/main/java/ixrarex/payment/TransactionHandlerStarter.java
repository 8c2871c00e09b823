package ixrarex.payment;

public class TransactionHandlerStarter implements ResultSource {

    public final ProviderHolder provider;
    public final TransactionController context;
    public final SessionStore presenter;
    public final PaymentMarker listener;

    public TransactionHandlerStarter(ProviderHolder provider, TransactionController context, SessionStore presenter, PaymentMarker listener) {
        this.provider = provider;
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onResult(DefaultRequest2 event) {
        // A new handler is created for each event. The provider fills the ItemListView parameter,
        // so ProviderHolder must be assignable to ItemListView.
        TransactionResultHandler2 handler = new TransactionResultHandler2(provider, context, presenter, listener);
        context.dispatch(handler);
    }
}
