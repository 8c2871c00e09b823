package ixrarex.payment;

/**
 * Prints a fiscal receipt: the presenter shows the fiscal printing message, then the print module
 * (the interface core's payment callback) is handed the receipt for the given printer contract.
 */
public final class FiscalPrintTask implements Runnable {
    public final FiscalPrinterPresenter presenter;
    public final PrinterContract request;
    public final ResponseData receipt;

    public FiscalPrintTask(FiscalPrinterPresenter presenter, PrinterContract request, ResponseData receipt) {
        this.presenter = presenter;
        this.request = request;
        this.receipt = receipt;
    }

    @Override
    public final void run() {
        presenter.showMessage(presenter.getActivity(), OperationKind2.FISCAL_TRANSACTION, null, null);
        ((InterfaceManager) presenter.router.base).paymentCallback.onResponse(request, receipt);
    }
}
