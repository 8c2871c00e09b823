/*
 * Single-method callback that receives an Action2 as its result.
 */
package ixrarex.payment;

public interface Callback {
    void onResult(Action2 result);
}
