/*
 * Runnable that, when run, builds the tax system dialog on the host's activity from the check
 * result's items, with a ConfigUpdateListener bound to that host, and shows it at once.
 */
package ixrarex.payment;

public final class DialogLauncher implements Runnable {
    public final CardTransactionFlowController2 dialogHost;
    public final FiscalCheckResult dialogData;

    @Override
    public final void run() {
        CardTransactionFlowController2 eventHandler = dialogHost;
        FiscalCheckResult data = dialogData;
        DialogUtils.showTaxSystemDialog(eventHandler.activity, data.items, new ConfigUpdateListener(eventHandler)).show();
    }

    public DialogLauncher(CardTransactionFlowController2 eventHandler, FiscalCheckResult m) {
        this.dialogHost = eventHandler;
        this.dialogData = m;
    }
}
