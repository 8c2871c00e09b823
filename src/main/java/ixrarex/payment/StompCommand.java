package ixrarex.payment;

/**
 * The command a STOMP frame starts with; the frame writes it by name.
 */
public enum StompCommand {
    CONNECT,
    CONNECTED,
    SEND,
    SUBSCRIBE,
    UNSUBSCRIBE,
    MESSAGE,
    RECEIPT,
    ERROR,
    DISCONNECT
}
