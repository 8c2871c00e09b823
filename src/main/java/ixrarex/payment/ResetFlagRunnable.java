/*
 * Wraps a Runnable so that the context's initStarted flag is cleared before the wrapped action
 * runs.
 */
package ixrarex.payment;

public final class ResetFlagRunnable implements Runnable {
    public final AppContext controller;
    public final Runnable action;

    public ResetFlagRunnable(AppContext transactionController, Runnable runnable) {
        this.controller = transactionController;
        this.action = runnable;
    }

    @Override
    public final void run() {
        AppContext transactionController = this.controller;
        Runnable runnable = this.action;
        // The flag is cleared first, so the action already sees it as false, and it stays false
        // even if the action throws.
        transactionController.initStarted.set(false);
        runnable.run();
    }
}
