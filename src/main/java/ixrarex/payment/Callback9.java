/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package ixrarex.payment;

public interface Callback9 {

    void onCallback();

}
