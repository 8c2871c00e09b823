/*
 * Pair of two strings, a key and a value, set once at construction.
 */
package ixrarex.payment;

public class StringPair2 {

    public final String key;
    public final String value;

    public StringPair2(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
