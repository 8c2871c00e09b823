/*
 * Handles the print step for a transaction. process either closes through the handler's onClose,
 * or builds a receipt with the ReceiptBuilder, marks the presenter's operation as a fiscal
 * transaction and hands a FiscalPrintTask to requireBluetoothEnabled. The choice depends on
 * isRepeatable plus an active-session check. Both read the ActivityContext that the supplier
 * returns at call time.
 */
package ixrarex.payment;

public class FiscalPrintAction extends BaseTaskListener {
    public final ReceiptBuilder fiscalModule;
    public final Supplier2<ActivityContext> transactionProvider;

    public FiscalPrintAction(ReceiptBuilder fiscal, Supplier2<ActivityContext> transactionSupplier, FiscalPrinterPresenter session, BaseHandler interactor) {
        super(session, interactor);
        fiscalModule = fiscal;
        transactionProvider = transactionSupplier;
    }

    @Override
    public void onPrinterError(FiscalStatus iFiscalPrinterDataType) {
        Log2.info("onStatusFiscalModule at wrong place");
    }

    public final ActivityContext currentTransaction() {
        return transactionProvider.get();
    }

    /**
     * Worked case: with the feature enabled and a session whose cashbox is true and
     * fiscalPrintAllowed is false, this returns false, so process closes without printing.
     */
    @Override
    public boolean isRepeatable() {
        ActivityContext transactionActivity = currentTransaction();
        TransactionData5 session = currentTransaction().getSessionApp().sessionManager;
        // a session is required; a cashbox session also needs fiscal printing allowed
        return DialogUtils.isFeatureEnabled(transactionActivity.getSessionApp())
            && (session != null && (!session.cashbox || session.fiscalPrintAllowed));
    }

    @Override
    public void process(TransactionData5 transaction) {
        Log2.event("print");
        if (!isRepeatable() || !DialogUtils.hasActiveSession(currentTransaction().getSessionApp())) {
            baseHandler.onClose.run();
        } else {
            FiscalPrinterPresenter session = this.baseTransactionPresenter;
            ResponseData printData = fiscalModule.buildReceipt(transaction);
            session.operationKind = OperationKind2.FISCAL_TRANSACTION;
            session.requireBluetoothEnabled(new FiscalPrintTask(session, this, printData));
        }
    }
}
