/*
 * Shows a refund success dialog for the M_VISA method in the refund helper's context, giving it a
 * HolderTask over the same helper as its follow-up action.
 */
package ixrarex.payment;

public final class ForwardRunnable implements Runnable {
    public final VisaRefundFlowController owner;

    @Override
    public final void run() {
        ContextHolder holder = this.owner.refundHelper;
        PaymentMethod method = PaymentMethod.M_VISA;
        HolderTask task = new HolderTask(holder);
        (new RefundSuccessDialog(holder.context, method)).showRefundSuccessDialog(task);
    }

    public ForwardRunnable(VisaRefundFlowController owner) {
        this.owner = owner;
    }
}
