package ixrarex.payment;

public final class ShowDialogRunnable implements Runnable
{
    public final RefundController2 controller;
    public final FiscalCheckResult item;
    
    public ShowDialogRunnable(final RefundController2 controller, final FiscalCheckResult item) {
        this.controller = controller;
        this.item = item;
    }
    
    @Override
    public final void run() {
        // Reads both fields once and opens the tax-system dialog with the result's tax systems.
        final RefundController2 controller = this.controller;
        final FiscalCheckResult item = this.item;
        // The close handler is bound to the same controller whose activity hosts the dialog.
        DialogUtils.showTaxSystemDialog(controller.activity, item.items, new DialogCloseHandler(controller)).show();
    }
}
