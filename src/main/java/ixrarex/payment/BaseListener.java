/*
 * Callback type that receives an int status code through onStatus and also extends
 * MarkerInterface5.
 */
package ixrarex.payment;

public interface BaseListener extends MarkerInterface5 {
    void onStatus(int status);
}
