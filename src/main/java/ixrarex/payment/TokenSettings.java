package ixrarex.payment;

/**
 * The terminal's token settings, as read from the terminal configuration when an external
 * application hands in its access token; TokenData carries them beside the token.
 */
public class TokenSettings {
}
