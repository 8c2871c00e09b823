/*
 * Tests whether an object equals the expected string; a non-String throws ClassCastException and a
 * null input throws NullPointerException.
 */
package ixrarex.payment;

public final class StringEqualsPredicate implements Predicate, ValuePredicate {

  public final String expected;

  public StringEqualsPredicate(String str) {
    expected = str;
  }

  @Override
  public final boolean test(Object obj) {
    return ((String) obj).equals(expected);
  }
}
