package ixrarex.payment;

/**
 * Gives the card flow's printing and steps the screen the flow runs on now. It is read on each
 * call, so a flow that has left its screen gives null.
 */
public final class FlowEventHandler implements Supplier2<ActivityContext> {
    public final CardTransactionFlowController2 controller;

    public FlowEventHandler(CardTransactionFlowController2 controller) {
        this.controller = controller;
    }

    @Override
    public ActivityContext get() {
        return controller.activity;
    }
}
