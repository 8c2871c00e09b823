package ixrarex.payment;

/**
 * The signature step (setUserContacts puts it at the queue's position once the customer's data has
 * arrived): the running workflow's confirm (showOptions) goes out with that data. The confirm steps
 * read it from the outcome (SessionPresenterFactory, TransactionFactory3: merchantId into the
 * phone, merchantName into the e-mail, receiptText into the signature). It runs with no callback,
 * and is skipped for listeners that do not follow the transaction's steps.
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

    /** The listener of an operation's run (its PrinterContract), as CardReaderActivationStep takes it. */
    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof PrinterContract;
    }

    @Override
    public void addItem(EventListener3 request) {
        KernelAdapter kernel = (KernelAdapter) host.kernelAdapter;
        PaymentView2 view = ((PaymentComponent) kernel.component).store.view;
        PaymentOutcome customer = new PaymentOutcome();
        customer.merchantId = (String) session.transactionValues.get("transactionUserPhone");
        customer.merchantName = session.getTransactionUserEmail();
        customer.receiptText = (String) session.transactionValues.get("transactionUserSignature");
        // The user data has arrived, so the flow no longer waits for it.
        session.setTransactionWaitForUserData(null);
        view.showOptions(customer);
    }
}
