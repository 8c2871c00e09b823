/*
 * Four kinds of data format: unknown, TLV, track data and not allowed.
 */
package ixrarex.payment;

public enum DataFormat {
    UNKNOWN,
    TLV,
    TRACK_DATA,
    NOT_ALLOWED
}
