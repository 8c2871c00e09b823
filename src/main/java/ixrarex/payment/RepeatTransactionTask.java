/*
 * Runnable that repeats a transaction through the fiscal printer presenter. It shows the
 * REPEAT_TRANSACTION message on the presenter's activity, then passes the callback, transaction
 * record and info to the payment callback of the router's base. That base must be an
 * InterfaceManager, or the cast throws.
 */
package ixrarex.payment;

/**
 * Задача повторной транзакции
 */
public final class RepeatTransactionTask implements Runnable {

    public final FiscalPrinterPresenter transactionController;

    public final TransactionRecord3 request;

    public final TransactionInfo parameters;

    public final PrinterContract callback;

    public RepeatTransactionTask(FiscalPrinterPresenter transactionController, PrinterContract callback, TransactionRecord3 request, TransactionInfo parameters) {
        this.transactionController = transactionController;
        this.request = request;
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override public final void run() {
        SlipPrinter printer = this.transactionController;
        TransactionRecord3 dataRequest = this.request;
        TransactionInfo info = this.parameters;
        PrinterContract callback = this.callback;
        // The message is requested before processing is handed on, with both extra arguments null.
        printer.showMessage(printer.getActivity(), OperationKind2.REPEAT_TRANSACTION, null, null);
        ((InterfaceManager) printer.router.base).paymentCallback.onProcessTransaction(callback, dataRequest, info);
    }
}
