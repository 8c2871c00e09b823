/*
 * Routes report actions from the host activity. Each action first calls prepare on the session's
 * core client. Ordinals 0, 1 and 3 then show a report through the payment callback, ordinal 2
 * dispatches a request on the client's queue, and any other ordinal throws.
 */
package ixrarex.payment;

public class ReportPresenter2 {
    public final ActivityContext reportService;
    public final NavigationRouter navigator;

    public ReportPresenter2(ActivityContext hostActivity) {
        this.reportService = hostActivity;
        // Looked up once at construction, so a later change to the session's core client is not
        // seen here.
        this.navigator = reportService.getSessionApp().coreClient;
    }

    /**
     * contract is passed both as a TransactionCallback5 and as a ResponseCallback3, so it must
     * satisfy both types.
     */
    public void handleAction(ReportType reportType, ReportContract contract) {
        this.navigator.prepare();
        // Branches depend on ReportType declaration order, so reordering the enum changes which
        // branch runs.
        switch (reportType.ordinal()) {
            case 0:
            case 1:
                showReport(reportType, contract);
                return;
            case 2:
                openReport(contract);
                return;
            case 3:
                showReport(reportType, contract);
                return;
            default:
                throw new IllegalArgumentException("Impossible report action type");
        }
    }

    public void openReport(ResponseCallback3 callback) {
        NetworkWorker requestQueue = this.navigator.getRequestQueue();
        requestQueue.dispatch(new OperationResultHandler(callback, this.reportService.getSessionApp().getRequestFactory()));
    }

    public void showReport(ReportType reportType, TransactionCallback5 callback) {
        // Only these three types pass. The constants at ordinals 0, 1 and 3 must be among them, or
        // handleAction throws here.
        if (!(reportType == ReportType.FullReport || reportType == ReportType.ShortReport || reportType == ReportType.ShowIntermediateReport)) {
            throw new IllegalArgumentException("Impossible report type");
        }
        ((InterfaceManager) this.navigator.base).paymentCallback.onTerminalEvent(new PaymentResultObserver(callback, reportType, new ExternalErrorChecker(this.reportService)));
    }
}
