/*
 * Login kinds, each carrying the string given in its declaration; for LOGIN, EMAIL, PHONE and
 * READER that string matches the constant's name.
 */
package ixrarex.payment;

public enum LoginType2 {
    UNKNOWN(""),
    LOGIN("LOGIN"),
    EMAIL("EMAIL"),
    PHONE("PHONE"),
    READER("READER");

    public final String value;

    private LoginType2(String value) {
        this.value = value;
    }
}
