/*
 * Task form of the presenter's hideProgress call, for code that must hand the step over as a
 * Runnable.
 */
package ixrarex.payment;

/**
 * Hides the owner's progress indicator.
 */
public final class FlushRunnable implements Runnable {
 public final CancelPaymentPresenter owner;

 @Override
 public final void run() {
  owner.hideProgress();
 }

 public FlushRunnable(CancelPaymentPresenter owner) {
  this.owner = owner;
 }
}
