/*
 * Outcomes an authorization call can end with; ThreadedCallbackHandler checks a response's status
 * against SUCCESSFUL.
 */
package ixrarex.payment;

public enum AuthResult2 {
    SUCCESSFUL, WITH_ERROR, WITH_EXCEPTION, ALREADY_AUTHORIZED, NEED_READER_PASSWORD;
}
