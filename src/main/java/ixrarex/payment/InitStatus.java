/*
 * Five status values: SUCCESS plus four named failure values, with no fields.
 */
package ixrarex.payment;

public enum InitStatus {
    SUCCESS, INITIALIZATION_FAIL, EXCHANGE_KEY_FAIL, GENERATE_NONCE_FAIL, SAFETY_NET_FAIL
}
