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
      // Always returns the captured card's payment as a CASH success, on the owner's activity.
      presenter.viewHolder.finishWithSuccess(PaymentInstrumentType.CASH, card, presenter.activity);
   }
}
