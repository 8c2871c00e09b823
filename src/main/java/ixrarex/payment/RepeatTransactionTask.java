package ixrarex.payment;

/**
 * Задача повторной транзакции
 */
public final class RepeatTransactionTask implements Runnable {

    public final FiscalPrinterPresenter transactionController;

    public final TransactionRequestData request;

    public final ReaderParameters parameters;

    public final TransactionCallback callback;

    public RepeatTransactionTask(FiscalPrinterPresenter transactionController, TransactionRequestData request, ReaderParameters parameters, TransactionCallback callback) {
        this.transactionController = transactionController;
        this.request = request;
        this.parameters = parameters;
        this.callback = callback;
    }

    /**
     * The REPEAT_TRANSACTION event is reported before the repeat starts, using values captured at
     * construction.
     */
    @Override public final void run() {
        SlipPrinter printer = this.transactionController;
        TransactionRequestData dataRequest = this.request;
        ReaderParameters info = this.parameters;
        TransactionCallback callback = this.callback;
        printer.reportEvent(printer.getActivity(), OperationKind2.REPEAT_TRANSACTION, null, null);
        // The callback passed in at construction receives the repeat result.
        printer.module.getProcessor().repeatTransaction(dataRequest, info, callback);
    }
}
