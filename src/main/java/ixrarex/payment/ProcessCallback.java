/*
 * A Lifecycle2 that also receives GuardedBytes events through onEvent.
 */
package ixrarex.payment;

public interface ProcessCallback extends Lifecycle2 {
    void onEvent(GuardedBytes event);

}
