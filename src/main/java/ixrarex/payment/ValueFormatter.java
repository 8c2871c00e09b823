package ixrarex.payment;

/**
 * Formats one value of a parameter list; index is the value's position in its list.
 */
public interface ValueFormatter {
    String format(String value, int index);
}
