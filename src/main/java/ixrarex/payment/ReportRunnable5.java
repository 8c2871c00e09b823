/*
 * When run, asks the presenter for a new print task and sends it with Z_REPORT to the payment
 * callback of the router's base, which must be an InterfaceManager.
 */
package ixrarex.payment;

public final class ReportRunnable5 implements Runnable {
    public final PrintPresenter task;

    public ReportRunnable5(PrintPresenter printPresenter) {
        this.task = printPresenter;
    }

    @Override
    public final void run() {
        PrintPresenter printPresenter = this.task;
        ((InterfaceManager) printPresenter.router.base).paymentCallback.onEvent(printPresenter.createPrintTask(), OperationKind2.Z_REPORT);
    }
}
