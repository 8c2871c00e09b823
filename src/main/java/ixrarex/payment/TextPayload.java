/*
 * A class with a single-string constructor and no fields or methods.
 */
package ixrarex.payment;

public class TextPayload {
    public TextPayload(String str) {
    }
}
