/*
 * Single-method callback that is invoked with no arguments once some piece of work has completed.
 */
package ixrarex.payment;

public interface Callback5 {

    void onComplete();
}
