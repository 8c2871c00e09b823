/*
 * Runnable that casts the owner's callback to FlowCallback and calls onReady; a callback of
 * another type throws ClassCastException.
 */
package ixrarex.payment;

public final class DispatchRunnable3 implements Runnable {
 public final CardTransactionFlowController2 owner;

 @Override
 public final void run() {
  ((FlowCallback) owner.callback).onReady();
 }

 public DispatchRunnable3(CardTransactionFlowController2 owner) {
  this.owner = owner;
 }
}
