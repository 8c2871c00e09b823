/*
 * Shared singleton that creates a ValueHolder5 array of the requested length, with all slots null.
 * A negative size throws NegativeArraySizeException.
 */
package ixrarex.payment;

public final class TransactionArrayFactory implements IndexedProvider {
  public static final TransactionArrayFactory INSTANCE = new TransactionArrayFactory();

  @Override
  public final Object applyIndex(int size) {
    return new ValueHolder5[size];
  }
}
