/*
 * Card entry modes, each declared with a short code string.
 */
package ixrarex.payment;

public enum CardInputMethod {
    UNKNOWN(""), CONTACT("0"), CONTACTLESS("1");

    CardInputMethod(String s) {
    }
}
