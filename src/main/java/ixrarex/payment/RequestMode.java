/*
 * The four request modes passed to RequestListener.onRequest.
 */
package ixrarex.payment;

public enum RequestMode {
    AUTO_REQUEST,
    REQUEST,
    CARD_READER,
    FULL
}
