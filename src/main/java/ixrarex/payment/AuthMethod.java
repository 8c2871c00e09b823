/*
 * Four constants naming authentication methods; declaration order fixes each ordinal.
 */
package ixrarex.payment;

public enum AuthMethod {
    LOGIN,
    EMAIL,
    PHONE,
    READER,
}
