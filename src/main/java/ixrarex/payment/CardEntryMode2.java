/*
 * Card read mode. The constructor does not store each constant's code string.
 */
package ixrarex.payment;

/**
 * Card read mode.
 */
public enum CardEntryMode2 {
    UNKNOWN(""),
    CONTACT("0"),
    CONTACTLESS("1");

    CardEntryMode2(String code) {
    }
}
