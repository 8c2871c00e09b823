package ixrarex.payment;

/**
 * The info API's stored settings: the credentials its requests are signed with.
 */
public class InfoApiSettings {
    public final ApiCredentials credentials;

    public InfoApiSettings(ApiCredentials credentials) {
        this.credentials = credentials;
    }
}
