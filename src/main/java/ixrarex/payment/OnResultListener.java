/*
 * Callback taking a successful result; it has no failure method.
 */
package ixrarex.payment;

public interface OnResultListener<TResult> {
    void onSuccess(TResult result);
}
