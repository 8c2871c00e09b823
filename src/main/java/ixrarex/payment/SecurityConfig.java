package ixrarex.payment;

/**
 * The terminal's key (its alias in the key store, the key itself when one is supplied, and its
 * index) and the id of the device it is bound to.
 */
public class SecurityConfig {
    public final String keyAlias;
    public final SecretKeyHolder secretKey;
    public final int keyIndex;
    public final String deviceId;

    public SecurityConfig(Builder builder) {
        this.keyAlias = builder.keyAlias;
        this.secretKey = builder.secretKey;
        this.keyIndex = builder.keyIndex;
        this.deviceId = builder.deviceId;
    }

    public static class Builder {
        public String keyAlias;
        /**
         * Null when no key was supplied.
         */
        public SecretKeyHolder secretKey;
        public int keyIndex;
        public String deviceId;
    }
}
