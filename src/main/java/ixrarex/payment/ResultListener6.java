/*
 * A callback that receives a LoginMethod through handle.
 */
package ixrarex.payment;

public interface ResultListener6 {
    void handle(LoginMethod loginMethod);
}
