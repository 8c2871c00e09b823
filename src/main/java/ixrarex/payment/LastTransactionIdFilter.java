/*
 * Singleton predicate matching String keys that begin with the LastTransactionID: prefix.
 */
package ixrarex.payment;

public final class LastTransactionIdFilter implements ValuePredicate {
  public static final LastTransactionIdFilter INSTANCE = new LastTransactionIdFilter();

  @Override
  public final boolean test(Object key) {
    return ((String) key).startsWith("LastTransactionID:");
  }
}
