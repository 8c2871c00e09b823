package ixrarex.payment;

/**
 * Shows the reader connection error on the UI thread it is posted to.
 */
public final class ShowConnectionErrorTask implements Runnable {
    public final ConnectionErrorDialog dialog;

    public ShowConnectionErrorTask(ConnectionErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.show();
    }
}
