package ixrarex.payment;

/**
 * The terminal of a card session (SessionState2.terminal); nothing in the app reads its members.
 */
public interface SessionTerminal {
}
