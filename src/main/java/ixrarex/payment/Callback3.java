/*
 * One-method callback that signals completion and carries no result.
 */
package ixrarex.payment;

public interface Callback3 {
    void onComplete();
}
