package ixrarex.payment;

/**
 * Holds a copy of a Builder's fields: the kernel's three checks and the PIN policy it runs with.
 * The Boolean options stay null when the builder left them unset.
 */
public class ConfigSnapshot {

    public final Boolean primaryCheck;
    public final Boolean secondaryCheck;
    public final Boolean tertiaryCheck;
    public final TransactionParams3 pinPolicy;
    /** The reader profile's code, description and label (PaymentRequestConverter3 copies them into SwipeSettings). */
    public final String code;
    public final String description;
    public final String label;

    public ConfigSnapshot(final Builder b, Object unused) {
        this.primaryCheck = b.primaryCheck;
        this.secondaryCheck = b.secondaryCheck;
        this.tertiaryCheck = b.tertiaryCheck;
        this.pinPolicy = b.pinPolicy;
        this.code = b.code;
        this.description = b.description;
        this.label = b.label;
    }

    public static class Builder {
        public Boolean primaryCheck;
        public Boolean secondaryCheck;
        public Boolean tertiaryCheck;

        public TransactionParams3 pinPolicy;
        public String code;
        public String description;
        public String label;

    }
}
