/*
 * Four authentication choices, with no data beyond their declaration order.
 */
package ixrarex.payment;

public enum AuthMethod2 {
    LOGIN,
    EMAIL,
    PHONE,
    READER
}
