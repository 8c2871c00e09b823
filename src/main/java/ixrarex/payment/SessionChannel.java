package ixrarex.payment;

/**
 * The channel of a card session (SessionState2.channel); nothing in the app reads its members.
 */
public interface SessionChannel {
}
