/*
 * Holds two strings that are fixed when the pair is constructed.
 */
package ixrarex.payment;

public class TextPair {
    public final String first;
    public final String second;

    public TextPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
