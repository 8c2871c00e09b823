package ixrarex.payment;

/**
 * Offers a slip-print operation on the UI thread (SlipPrinter.handleOperation): a dialog with the
 * operation's title whose continue button runs the operation.
 */
public final class ActionUiRunnable implements Runnable {
    public final ActionHost host;

    public ActionUiRunnable(ActionHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.activity.showContinueDialog(host.title, null, true, host.clickAction);
    }
}
