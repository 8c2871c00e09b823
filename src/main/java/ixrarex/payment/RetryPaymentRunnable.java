package ixrarex.payment;

public final class RetryPaymentRunnable implements Runnable {
   public final PaymentRetryController owner;
   public final TransactionData5 card;

   public RetryPaymentRunnable(PaymentRetryController owner, TransactionData5 card) {
      this.owner = owner;
      this.card = card;
   }

   @Override
   public final void run() {
      BaseTransactionPresenter presenter = this.owner;
      TransactionData5 card = this.card;
      // Always re-shows payment with PaymentMethod.CASH for the captured card, on the owner's
      // activity.
      presenter.viewHolder.showPayment(PaymentMethod.CASH, card, presenter.activity);
   }
}
