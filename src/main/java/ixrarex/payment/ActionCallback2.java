/*
 * One-method callback: execute() takes no arguments and returns nothing.
 */
package ixrarex.payment;

public interface ActionCallback2 {
    void execute();
}
