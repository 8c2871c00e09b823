/*
 * Printer status callback that resumes a pending transaction. Any reported status starts it on the
 * stored presenter with the stored listener and refresh flag. An unregistered printer is only
 * logged as a warning.
 */
package ixrarex.payment;

public class PrinterStatusCallback implements PrinterStatusListener {

    public final BaseTransactionPresenter transactionHandler;
    public final FiscalPrinterPresenter transaction;
    public final EventListener4 printerListener;
    public final boolean forceRefresh;

    public PrinterStatusCallback(BaseTransactionPresenter transactionHandler,
                                 FiscalPrinterPresenter transaction,
                                 EventListener4 printerListener,
                                 boolean forceRefresh) {
        this.transactionHandler = transactionHandler;
        this.transaction = transaction;
        this.printerListener = printerListener;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void onPrinterStatus(String printerMode) {
        // printerMode is not inspected, so every status starts the transaction.
        transactionHandler.startTransaction(transaction, printerListener, forceRefresh);
    }

    @Override
    public void onPrinterUnregistered() {
        // Nothing else happens here: the transaction is neither started nor stopped.
        Log2.warn("Printer was unregistered during a transaction");
    }
}
