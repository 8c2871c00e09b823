package ixrarex.payment;

/**
 * The listener of a card session (SessionState2.listener): it holds the response the session last
 * received, which PinEntryController's PIN request carries on.
 */
public interface SessionResponseListener {
    Object getResponse();
}
