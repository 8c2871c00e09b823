/*
 * Ends a transaction screen by first clearing the controller's session state and then finishing
 * the presenter's activity.
 */
package ixrarex.payment;

public final class FinishRunnable implements Runnable {
    public final BaseTransactionPresenter<?> owner;

    @Override
    public final void run() {
        BaseTransactionPresenter<?> baseFlowController = this.owner;
        baseFlowController.getController().sessionState = null;
        baseFlowController.activity.finish();
    }

    public FinishRunnable(BaseTransactionPresenter<?> baseOperation) {
        this.owner = baseOperation;
    }
}
