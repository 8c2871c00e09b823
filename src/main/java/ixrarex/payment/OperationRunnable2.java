/*
 * Acts on a FlowState captured at construction. Registering and processing states show a
 * confirmation, with null arguments, through the presenter's activity, and every other state
 * finishes that activity.
 */
package ixrarex.payment;

public final class OperationRunnable2 implements Runnable {
    public final AdditionalOperationController service;
    public final FlowState operation;

    public OperationRunnable2(AdditionalOperationController service, FlowState operation) {
        this.service = service;
        this.operation = operation;
    }

    @Override
    public final void run() {
        BaseTransactionPresenter service = this.service;
        FlowState operation = this.operation;
        switch (operation) {
            // With no break here, REGISTERING_OPERATION falls through: it logs both messages and
            // then shows the confirmation.
            case REGISTERING_OPERATION:
                Log2.info("REGISTERING_OPERATION");
            case PROCESSING_TRANSACTION: {
                Log2.info("CONFIRMING");
                service.activity.showConfirmation(null, null);
                break;
            }
            default:
                Log2.debug("default");
                service.activity.finish();
                break;
        }
    }
}
