/*
 * Base ContentSourceLoader whose ItemList3 config is copied once from a mutable Builder during
 * construction.
 */
package ixrarex.payment;

public class ConfiguredBase extends ContentSourceLoader {
    public static class Builder {
        public ItemList3 config;
    }
    public final ItemList3 config;

    public ConfiguredBase(ConfiguredBase.Builder b1) {
        this.config = b1.config;
    }
}
