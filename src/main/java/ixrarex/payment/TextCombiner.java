/*
 * Single-method interface that produces one string from two; implementations choose how.
 */
package ixrarex.payment;

public interface TextCombiner {
    String combine(String first, String second);
}
