package ixrarex.payment;

/**
 * The animation shown for a card brand when a payment succeeds. start plays it and runs
 * onFinished when it is over.
 */
public interface PaymentAnimation {
    void start(Action2 onFinished);
}
