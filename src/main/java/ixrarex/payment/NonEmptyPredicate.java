/*
 * Predicate, used as a shared instance, that accepts a StringPair whose second value is not "".
 */
package ixrarex.payment;

public final class NonEmptyPredicate implements ValuePredicate {
  public static final NonEmptyPredicate INSTANCE = new NonEmptyPredicate();

  @Override
  public boolean test(Object input) {
    // The input must be a StringPair, or the cast throws; a null second value throws on equals.
    return !((StringPair) input).second.equals("");
  }
}
