/*
 * Callback with a no-argument run method that also takes on the AbortInfo contract.
 */
package ixrarex.payment;

public interface Callback7 extends AbortInfo {
    void run();
}
