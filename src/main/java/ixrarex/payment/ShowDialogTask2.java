/*
 * Shows the tax-system dialog for a fiscal check result on the presenter's activity, listing the
 * result's items, with a StateUpdateListener bound to the same presenter.
 */
package ixrarex.payment;

public final class ShowDialogTask2 implements Runnable {
    public final CancelPaymentPresenter controller;
    public final FiscalCheckResult result;

    public ShowDialogTask2(CancelPaymentPresenter controller, FiscalCheckResult result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public final void run() {
        CancelPaymentPresenter controller = this.controller;
        FiscalCheckResult result = this.result;
        DialogUtils.showTaxSystemDialog(
                controller.activity,
                result.items,
                new StateUpdateListener(controller)).show();
    }
}
