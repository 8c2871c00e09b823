/*
 * Wraps an action so that each run first calls the controller's initTransactionProcessor and only
 * then runs the wrapped action.
 */
package ixrarex.payment;

public final class ActionRunnable2 implements Runnable {
    public final CardTransactionFlowController2 controller;
    public final Runnable action;

    public ActionRunnable2(CardTransactionFlowController2 controller, Runnable action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final void run() {
        controller.initTransactionProcessor();
        action.run();
    }
}
