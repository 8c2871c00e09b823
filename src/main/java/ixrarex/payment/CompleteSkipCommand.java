package ixrarex.payment;

/**
 * The complete step: hands the stored skipCompleteTransaction flag to the payment view that is
 * shown and completes the transaction on it. It runs with no callback, and is skipped for
 * listeners that do not follow the transaction's steps.
 */
public class CompleteSkipCommand implements PaymentListener3 {

    public final TransactionController host;
    public final SessionStore session;

    public CompleteSkipCommand(TransactionController host, SessionStore session) {
        this.host = host;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof LifecycleMarker;
    }

    @Override
    public void addItem(EventListener3 request) {
        KernelAdapter kernel = (KernelAdapter) host.kernelAdapter;
        PaymentView2 view = ((PaymentComponent) kernel.component).store.view;
        // The flag is passed on only when setButtonsEnabled stored it.
        Boolean skip = (Boolean) session.transactionValues.get("skipCompleteTransaction");
        if (skip != null) {
            view.setLoading(skip);
        }
        view.showProgress();
    }
}
