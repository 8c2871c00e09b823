package ixrarex.payment;

/**
 * What the card operation adds to its fiscal registration: the operation's tag and its additional
 * data. Unset fields stay null.
 */
public final class CommunicationConfig {
    public final Config2 config;
    public final String additionalData;

    private CommunicationConfig(Builder builder) {
        this.config = builder.config;
        this.additionalData = builder.additionalData;
    }

    public static final class Builder {
        public Config2 config;
        public String additionalData;

        public CommunicationConfig build() {
            return new CommunicationConfig(this);
        }
    }
}
