package ixrarex.payment;

/**
 * The signature step: copies the user data stored by setUserContacts (signature, phone, e-mail)
 * into the shown transaction and completes it. It runs with no callback, and is skipped for
 * listeners that do not follow the transaction's steps.
 */
public class SignatureCommand implements PaymentListener3 {

    public final TransactionController host;
    public final SessionStore session;

    public SignatureCommand(TransactionController host, SessionStore session) {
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
        if (view instanceof TransactionPresenter2) {
            TransactionData5 transaction = ((TransactionPresenter2) view).transaction;
            transaction.signature = (String) session.transactionValues.get("transactionUserSignature");
            transaction.phone = (String) session.transactionValues.get("transactionUserPhone");
            transaction.email = session.getTransactionUserEmail();
        }
        // The user data has arrived, so the flow no longer waits for it.
        session.setTransactionWaitForUserData(null);
        view.showProgress();
    }
}
