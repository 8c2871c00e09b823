package ixrarex.payment;

/**
 * Hides the progress indicator. The owner's view must be a CancelPaymentView.
 */
public final class FlushRunnable implements Runnable {
 public final CancelPaymentPresenter owner;

 @Override
 public final void run() {
  ((CancelPaymentView) owner.view).progress.hide();
 }

 public FlushRunnable(CancelPaymentPresenter owner) {
  this.owner = owner;
 }
}
