package ixrarex.payment;

/**
 * What TransactionCallbackHandler2 runs once a connected reader has finished a non-EMV card
 * payment: the view gets the transaction data and then completes, as the request modes do
 * without the reader.
 */
public final class ReaderCompletionAction implements DeferredAction {
    public final FlowPolicy policy;
    public final TransactionResponse2 settings;
    public final CardPaymentView view;
    public final TransactionData5 session;

    public ReaderCompletionAction(FlowPolicy policy, TransactionResponse2 settings, CardPaymentView view, TransactionData5 session) {
        this.policy = policy;
        this.settings = settings;
        this.view = view;
        this.session = session;
    }

    @Override
    public void execute() {
        view.showError(session);
        view.onStart();
    }
}
