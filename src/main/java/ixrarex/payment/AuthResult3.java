/*
 * Lists the four outcomes an authorization attempt can report.
 */
package ixrarex.payment;

public enum AuthResult3 {

    DECLINE,

    COMPLETE,

    UNAVAILABLE,

    AUTHENTICATION_REQUIRED
}
