package ixrarex.payment;

/**
 * The host of a card session (SessionState2.host); nothing in the app reads its members.
 */
public class SessionHost {
}
