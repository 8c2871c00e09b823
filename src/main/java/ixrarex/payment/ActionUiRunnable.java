package ixrarex.payment;

/**
 * Shows a slip-print operation's result on the UI thread (SlipPrinter.handleOperation): the fiscal
 * printer's dialog (RevertDialog, whose parameters are handleOperation's) titled by the kind of
 * print, with the message as its text; its finish button runs the operation. The host keeps no
 * printer, so its repeat button has no print task to run again.
 */
public final class ActionUiRunnable implements Runnable {
    public final ActionHost host;

    public ActionUiRunnable(ActionHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        new RevertDialog(host.activity, host.openReason, host.title, host.openToRight, null, host.clickAction).show();
    }
}
