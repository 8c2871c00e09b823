/*
 * Accepts an object and stores it as the target's transactionNumber; anything other than an
 * Integer throws ClassCastException.
 */
package ixrarex.payment;

public final class IntegerSetterConsumer implements Consumer2 {

  public final TransactionData5 target;

  public IntegerSetterConsumer(TransactionData5 target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    target.transactionNumber = (Integer) obj;
  }
}
