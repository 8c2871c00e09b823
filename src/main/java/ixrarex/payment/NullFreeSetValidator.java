/*
 * Accepts a set only when it is non-empty and holds no null element; non-Set input throws
 * ClassCastException.
 */
package ixrarex.payment;

import java.util.Set;

public final class NullFreeSetValidator implements ValuePredicate {

  public static final NullFreeSetValidator INSTANCE = new NullFreeSetValidator();

  @Override
  public final boolean test(final Object o) {
    final Set set = (Set) o;
    return !set.isEmpty() && !set.contains(null);
  }
}
