package ixrarex.payment;

/**
 * The start callback of a card payment session: the payment callback it holds is told that the
 * session has started.
 */
public final class SessionStartHandler implements StartCallback {
    public final PaymentCallback notifier;

    public SessionStartHandler(PaymentCallback notifier) {
        this.notifier = notifier;
    }
}
