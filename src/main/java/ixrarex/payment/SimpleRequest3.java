/*
 * ApiResult2 with no extra fields; it passes status, message and code straight through.
 */
package ixrarex.payment;

public class SimpleRequest3 extends ApiResult2 {
    public SimpleRequest3(AuthResult2 status, String errorMessage, String responseCode) {
        super(status, errorMessage, responseCode);
    }
}
