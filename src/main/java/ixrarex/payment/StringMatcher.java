/*
 * Single-method interface deciding whether two strings match; each implementation supplies the
 * rule.
 */
package ixrarex.payment;

public interface StringMatcher {
    boolean matches(String first, String second);
}
