package ixrarex.payment;

/**
 * The reader of a card session (SessionState2.reader); nothing in the app reads its members.
 */
public interface SessionReader {
}
