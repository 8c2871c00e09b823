/*
 * Names three key operations; declaration order fixes each ordinal().
 */
package ixrarex.payment;

public enum KeyOperation2 {
    MAC_CALCULATION,
    LOAD_KEY,
    ENCRYPT_BY_SESSION_KEY
}
