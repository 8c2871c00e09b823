/*
 * Callback with one no-argument action and no result.
 */
package ixrarex.payment;

public interface Action3 {
    void execute();
}
