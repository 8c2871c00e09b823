/*
 * Holds event listeners, reports emptiness and says whether it accepts a transaction listener.
 */
package ixrarex.payment;

public interface PaymentListener3<T extends EventListener3<? extends Event>> {
  boolean isEmpty();
  void addItem(T eventListener);
  boolean canAccept(TransactionListener5 transactionListener);
}
