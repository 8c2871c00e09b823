/*
 * Runnable that builds a print task from the presenter and sends it, as an X_REPORT event, to the
 * payment callback of the router's base, which must be an InterfaceManager.
 */
package ixrarex.payment;

public final class ReportRunnable4 implements Runnable {
  public final PrintPresenter host;

  @Override
  public final void run() {
    PrintPresenter printPresenter = this.host;
    ((InterfaceManager) printPresenter.router.base).paymentCallback.onEvent(printPresenter.createPrintTask(), OperationKind2.X_REPORT);
  }

  public ReportRunnable4(PrintPresenter printPresenter) {
    this.host = printPresenter;
  }

}
