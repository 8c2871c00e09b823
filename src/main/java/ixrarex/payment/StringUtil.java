package ixrarex.payment;

/**
 * String building helpers: a prefix joined with a number, and a builder started with a text.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** prefix followed by the decimal value, e.g. ("0", 5) gives "05". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** A new builder holding text. */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
