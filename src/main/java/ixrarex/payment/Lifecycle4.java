/*
 * Declares a start and a stop call, both without arguments or results, for components that are
 * switched on and off.
 */
package ixrarex.payment;

public interface Lifecycle4 {
    void start();

    void stop();
}
