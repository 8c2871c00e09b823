package ixrarex.payment;

/**
 * Prints a report's reconciliation slip, as ZReportTask starts a Z report: shows the report's
 * progress message, then hands the presenter's print listener and the slip to the fiscal module
 * (the interface core's payment callback), which queues the print. A short report prints the
 * short reconciliation; a full report and a closed day print the full one.
 */
public final class PrintReportTask implements Runnable {

    public final PrintPresenter printer;
    public final ReportType reportType;
    public final ErrorInfo2 slip;

    public PrintReportTask(PrintPresenter printer, ReportType reportType, ErrorInfo2 slip) {
        this.printer = printer;
        this.reportType = reportType;
        this.slip = slip;
    }

    @Override
    public final void run() {
        PrintPresenter printer = this.printer;
        boolean shortReport = reportType == ReportType.ShortReport;
        OperationKind2 event = shortReport
                ? OperationKind2.RECONCILIATION_SHORT_REPORT : OperationKind2.RECONCILIATION_FULL_REPORT;
        printer.operationKind = event;
        printer.showMessage(printer.getActivity(), event, null, null);
        // The run that brought the slip (the close-day request, the report) has ended: its finished
        // steps leave the core's command history (an empty reset), so the fiscal module starts the
        // print afresh and answers this print task, not that run's listener.
        ((InterfaceManager) printer.router.base).history.reset();
        PaymentCallback fiscalModule = ((InterfaceManager) printer.router.base).paymentCallback;
        if (shortReport) {
            fiscalModule.onError(printer.createPrintTask(), slip);
        } else {
            fiscalModule.onWarning(printer.createPrintTask(), slip);
        }
    }
}
