/*
 * Callback that receives a single int result through onResult.
 */
package ixrarex.payment;

public interface IntResultListener {
    void onResult(int stateResult);
}
