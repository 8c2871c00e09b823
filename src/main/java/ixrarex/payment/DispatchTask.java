/*
 * A Runnable that, when run, builds a ZReportTask from its presenter and callback and passes it to
 * requireBluetoothEnabled on that same presenter.
 */
package ixrarex.payment;

public final class DispatchTask implements Runnable {
    public final PrinterContract callback;
    public final FiscalPrinterPresenter service;

    @Override
    public final void run() {
        FiscalPrinterPresenter fiscalPrinterTaskRunner = service;
        PrinterContract fiscalDocumentCallback = callback;
        // The task is created inside run, so each run gets a fresh ZReportTask.
        fiscalPrinterTaskRunner.requireBluetoothEnabled(new ZReportTask(fiscalPrinterTaskRunner, fiscalDocumentCallback));
    }

    public DispatchTask(FiscalPrinterPresenter fiscalPrinterTaskRunner, PrinterContract fiscalDocumentCallback) {
        service = fiscalPrinterTaskRunner;
        callback = fiscalDocumentCallback;
    }
}
