package ixrarex.payment;

/**
 * How a card is read: whether reading is enabled, whether the kernel logs, whether a chip read may
 * fall back to the magnetic stripe and whether the card data comes encrypted. The card read takes
 * them from FeatureFlags.
 */
public class CardReadOptions {
    public final boolean enabled;
    public final boolean logging;
    public final boolean fallback;
    public final boolean encrypted;

    public CardReadOptions(Builder builder, Object unused) {
        this.enabled = builder.enabled;
        this.logging = builder.logging;
        this.fallback = builder.fallback;
        this.encrypted = builder.encrypted;
    }

    /**
     * Every flag starts false.
     */
    public static class Builder {
        public boolean enabled;
        public boolean logging;
        public boolean fallback;
        public boolean encrypted;
    }
}
