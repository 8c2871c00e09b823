package ixrarex.payment;

/**
 * Merges two strings into one.
 */
public interface TextCombiner {
    String combine(String ph1, String ph2);
}
