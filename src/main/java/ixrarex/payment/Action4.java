/*
 * Single-method callback interface for an action with no arguments and no result.
 */
package ixrarex.payment;

public interface Action4 {
    void execute();
}
