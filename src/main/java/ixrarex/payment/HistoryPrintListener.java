package ixrarex.payment;

/**
 * The printer listener of a history item's jobs (CardTransaction: repeating the transaction, the X
 * and Z reports and its fiscal receipt): a successful print shows the job's result and then closes
 * the screen; a failed one is repeated once and then shown, and closing the message closes the
 * screen (RetryHandler on the presenter's queue).
 */
public class HistoryPrintListener extends BaseTaskListener {

    public final CardTransaction presenter;

    public HistoryPrintListener(FiscalPrinterPresenter queue, CardTransaction presenter) {
        super(queue, new RetryHandler(queue, presenter::finishActivity));
        this.presenter = presenter;
    }

    /** A history job prints an operation already made, so a failed print may be run again. */
    @Override
    public boolean isRepeatable() {
        return true;
    }

    /** Transaction data reaching a history item goes to its presenter's action hook. */
    @Override
    public void process(TransactionData5 data) {
        presenter.onAction(data);
    }
}
