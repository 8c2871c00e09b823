package ixrarex.payment;

/**
 * Holds a copy of a Builder's fields. The Boolean options stay null when the builder left them
 * unset.
 */
public class ConfigSnapshot {

    public final Boolean primaryOption;
    public final Boolean secondaryOption;
    public final Boolean additionalOption;
    public final ConfigValue value;

    private ConfigSnapshot(final Builder b) {
        this.primaryOption = b.primaryOption;
        this.secondaryOption = b.secondaryOption;
        this.additionalOption = b.additionalOption;
        this.value = b.value;
    }

    public static class Builder {
        public Boolean primaryOption;
        public Boolean secondaryOption;
        public Boolean additionalOption;

        public ConfigValue value;

    }
}
