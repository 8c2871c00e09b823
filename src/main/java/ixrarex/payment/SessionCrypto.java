package ixrarex.payment;

/**
 * The cryptography of a card session (SessionState2.crypto); nothing in the app reads its members.
 */
public interface SessionCrypto {
}
