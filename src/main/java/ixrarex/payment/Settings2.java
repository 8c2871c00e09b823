/*
 * Settings for an operation, gathered field by field on a Builder and copied into final fields by
 * the constructor. Builder fields are public and set directly, with no setters. build passes
 * limits and fallbackLimits through RxPlugins.valueOrDefault, each with a freshly built Limits
 * whose four strings are null, before constructing. Limits follows the same builder pattern for
 * its four strings.
 */
package ixrarex.payment;

import java.util.List;

public class Settings2 {
    /**
     * Boxed fields such as id, maxLength, floorLimit and cvmLimit hold null when the builder field
     * was never set.
     */
    public final Integer id;
    public final String title;
    public final String subtitle;
    public final String code;
    public final TransactionType7 transactionType;
    public final KeyFormat format;
    public final String label;
    public final Item item;
    public final CardEntryMode entryMode;
    public final String hint;
    public final Encoding encoding;
    public final String prefix;
    public final String suffix;
    public final String pattern;
    public final String tag;
    public final MacProtocol protocol;
    public final String key;
    public final ConfigHolder3 config;
    public final ConfigSnapshot snapshot;
    public final CodePair codePair;
    /**
     * The builder's list reference is stored as is, so later changes made through that same list
     * also show here.
     */
    public final List<ConnectionParams> params;
    public final Defaults defaults;
    public final String footer;
    public final Integer maxLength;
    public final Limits limits;
    public final Limits fallbackLimits;
    /** The operation's own data, which the reader's parameters have no place for. */
    public final String sessionId;
    public final String orderId;
    public final String orderDescription;
    public final Long floorLimit;
    public final Long cvmLimit;
    public final String terminalData;
    public final ScreenData screenData;
    public final CardReadMode readMode;
    public final CardReadOptions readOptions;
    public final ScreenConfig screenConfig;
    public final Format amountInfo;
    public final ConfigParams applications;

    /**
     * Each field takes the builder's value as it stands at this moment. Calling the constructor
     * directly skips build's handling of the limits, so limits and fallbackLimits then stay
     * whatever the builder holds, possibly null.
     */
    public Settings2(Builder builder) {
        this.id = builder.identifier;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.code = builder.code;
        this.transactionType = builder.transactionType;
        this.format = builder.format;
        this.label = builder.label;
        this.item = builder.item;
        this.entryMode = builder.entryMode;
        this.hint = builder.hint;
        this.encoding = builder.encoding;
        this.prefix = builder.prefix;
        this.suffix = builder.suffix;
        this.pattern = builder.pattern;
        this.tag = builder.tag;
        this.protocol = builder.protocol;
        this.key = builder.key;
        this.config = builder.config;
        this.snapshot = builder.snapshot;
        this.codePair = builder.codePair;
        this.params = builder.params;
        this.defaults = builder.defaults;
        this.footer = builder.footer;
        this.maxLength = builder.maxLength;
        this.limits = builder.limits;
        this.fallbackLimits = builder.fallbackLimits;
        this.sessionId = builder.sessionId;
        this.orderId = builder.orderId;
        this.orderDescription = builder.orderDescription;
        this.floorLimit = builder.floorLimit;
        this.cvmLimit = builder.cvmLimit;
        this.terminalData = builder.terminalData;
        this.screenData = builder.screenData;
        this.readMode = builder.readMode;
        this.readOptions = builder.readOptions;
        this.screenConfig = builder.screenConfig;
        this.amountInfo = builder.amountInfo;
        this.applications = builder.applications;
    }

    /**
     * One Builder may build several Settings2 objects; they then share the same list and Limits
     * objects, and any field changed between builds affects only later results.
     */
    public static class Builder {
        public Integer identifier;
        public String title;
        public String subtitle;
        public String code;
        public TransactionType7 transactionType;
        public KeyFormat format;
        public String label;
        public Item item;
        public CardEntryMode entryMode;
        public String hint;
        public Encoding encoding;
        public String prefix;
        public String suffix;
        public String pattern;
        public String tag;
        public MacProtocol protocol;
        public String key;
        public ConfigHolder3 config;
        public ConfigSnapshot snapshot;
        public CodePair codePair;
        public List<ConnectionParams> params;
        public Defaults defaults;
        public String footer;
        public Integer maxLength;
        public Limits limits;
        public Limits fallbackLimits;
        public String sessionId;
        public String orderId;
        public String orderDescription;
        public Long floorLimit;
        public Long cvmLimit;
        public String terminalData;
        public ScreenData screenData;
        public CardReadMode readMode;
        public CardReadOptions readOptions;
        public ScreenConfig screenConfig;
        public Format amountInfo;
        public ConfigParams applications;

        public Settings2 build() {
            // The resolved limits are written back into the builder before constructing, so the
            // builder keeps them after build returns and later builds reuse the same objects.
            limits = RxPlugins.valueOrDefault(limits, new Limits.LimitsBuilder().build());
            fallbackLimits = RxPlugins.valueOrDefault(fallbackLimits, new Limits.LimitsBuilder().build());
            return new Settings2(this);
        }
    }

    /**
     * Four strings set through LimitsBuilder; a Limits built from a fresh builder has all four
     * null.
     */
    public static class Limits {
        public final String first;
        public final String second;
        public final String third;
        public final String fourth;

        public Limits(LimitsBuilder builder) {
            this.first = builder.first;
            this.second = builder.second;
            this.third = builder.third;
            this.fourth = builder.fourth;
        }

        public static class LimitsBuilder {
            public String first;
            public String second;
            public String third;
            public String fourth;

            /**
             * Uses the builder's current strings, which are null unless assigned.
             */
            public Limits build() {
                return new Limits(this);
            }
        }
    }
}
