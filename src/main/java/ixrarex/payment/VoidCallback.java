/*
 * Callback taking no arguments and returning nothing, invoked through run.
 */
package ixrarex.payment;

public interface VoidCallback {

    void run();
}
