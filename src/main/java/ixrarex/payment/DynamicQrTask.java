/*
 * Runnable that, when run, reads the owner's ContextHolder and shows a RefundSuccessDialog for
 * PaymentMethod.DYNAMIC_QR on that holder's context, passing a HolderTask built from the same
 * holder.
 */
package ixrarex.payment;

public final class DynamicQrTask implements Runnable
{
    public final QrOwner owner;

    @Override
    public final void run()
    {
        ContextHolder holder = owner.contextHolder;
        PaymentMethod paymentSystem = PaymentMethod.DYNAMIC_QR;
        HolderTask task = new HolderTask(holder);
        (new RefundSuccessDialog(holder.context, paymentSystem)).showRefundSuccessDialog(task);
    }

    public DynamicQrTask(QrOwner owner)
    {
        this.owner = owner;
    }
}
