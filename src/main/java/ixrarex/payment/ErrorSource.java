/*
 * Five possible origins of an error, with UNKNOWN listed first.
 */
package ixrarex.payment;

public enum ErrorSource {
    UNKNOWN, AUTHORIZATION, READER, SERVER, HOST
}
