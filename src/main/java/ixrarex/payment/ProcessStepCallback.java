package ixrarex.payment;

/**
 * What follows a card refund's receipt (the refund processor's onClose, as PaymentServiceNotifier
 * is the Alipay refund's): the refund is done, so its success dialog shows and closes the card
 * flow's screen.
 */
public final class ProcessStepCallback implements Runnable {
    public final CardTransactionFlowController2<?> owner;

    public ProcessStepCallback(CardTransactionFlowController2<?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showRefundDialog(PaymentMethod.CARD);
    }
}
