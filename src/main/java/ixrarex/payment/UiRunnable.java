package ixrarex.payment;

/**
 * Shows a ConfirmDialog; posted to the UI thread.
 */
public final class UiRunnable implements Runnable {
    public final ConfirmDialog dialog;

    public UiRunnable(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
