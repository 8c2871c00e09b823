package ixrarex.payment;

/**
 * Closing the "reversal could not be completed" message ends the failed operation; the user
 * tries again from the start.
 */
public final class ReversalErrorListener implements Runnable {

    public final ErrorDialog dialog;

    public ReversalErrorListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.finish();
    }
}
