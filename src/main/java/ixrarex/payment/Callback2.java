/*
 * A callback with one method that takes nothing and returns nothing.
 */
package ixrarex.payment;

public interface Callback2 {

    void run();
}
