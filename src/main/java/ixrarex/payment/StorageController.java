package ixrarex.payment;

/**
 * What a payment component is running now: the operation's subscription, cancelled when the
 * operation is abandoned, and the callback that waits on it. Both are null while nothing runs.
 */
public class StorageController {
    public Subscription operation;
    public EventListener3 callback;
}
