/*
 * Callback that receives a request mode together with a print error type.
 */
package ixrarex.payment;

public interface RequestListener {
    void onRequest(RequestMode mode, PrintErrorType errorType);
}
