/*
 * Lists four kinds of input: text, email, phone and reader.
 */
package ixrarex.payment;

public enum InputKind {
    TEXT,
    EMAIL,
    PHONE,
    READER
}
