package ixrarex.payment;

/**
 * The complete step (setButtonsEnabled puts it at the queue's position once the card is read): the
 * running card workflow takes the stored skipCompleteTransaction flag (its setLoading, which the
 * register's answer hands the reader) and goes online with the operation (its notSupported: the
 * register). Both are card workflow calls (TransactionPresenter2); it runs with no callback, and
 * is skipped for listeners that do not follow the transaction's steps.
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

    /** The listener of an operation's run (its PrinterContract), as CardReaderActivationStep takes it. */
    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof PrinterContract;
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
        view.notSupported();
    }
}
