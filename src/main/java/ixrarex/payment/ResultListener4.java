/*
 * Callback pair for a success event and a failure event; onFailure returns a boolean.
 */
package ixrarex.payment;

public interface ResultListener4 {

    void onSuccess(SuccessEvent event);

    boolean onFailure(FailureEvent event);
}
