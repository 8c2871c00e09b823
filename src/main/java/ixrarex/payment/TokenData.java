package ixrarex.payment;

/**
 * The access token handed in by an external application, with the terminal's token settings;
 * kept in the session under "token".
 */
public class TokenData {
    public final String accessToken;

    public final TokenSettings settings;

    public TokenData(String accessToken, TokenSettings settings) {
        this.accessToken = accessToken;
        this.settings = settings;
    }
}
