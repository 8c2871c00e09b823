package ixrarex.payment;

/**
 * What a payment component is running now: the operation's subscription, cancelled when the
 * operation is abandoned, the callback that waits on it and the view it is shown on. All are null
 * while nothing runs.
 */
public class StorageController {
    public Subscription operation;
    public EventListener3 callback;
    public PaymentView2 view;
}
