/*
 * Runnable that finishes the controller's activity, reading controller.activity at run time, so it
 * closes whichever activity is set then.
 */
package ixrarex.payment;

public final class FinishActivityRunnable implements Runnable {

    public final CardTransactionFlowController2 controller;

    public FinishActivityRunnable(CardTransactionFlowController2 cardTransactionFlowController) {
        this.controller = cardTransactionFlowController;
    }

    @Override
    public final void run() {
        this.controller.activity.finish();
    }
}
