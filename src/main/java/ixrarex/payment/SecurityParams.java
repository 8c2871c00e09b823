package ixrarex.payment;

/**
 * The security block of a message: the session token and the device's security key.
 */
public final class SecurityParams {
    public final String token;
    public final String key;

    public SecurityParams(String token, String key) {
        this.token = token;
        this.key = key;
    }

    public static SecurityParams create(String token, String key) {
        return new SecurityParams(token, key);
    }
}
