/*
 * Holds one ScaleMode that is copied from a mutable builder when the holder is constructed.
 */
package ixrarex.payment;

public class ConfigHolder5 {

    public final ScaleMode config;

    public ConfigHolder5(ConfigBuilder builder) {
        this.config = builder.config;
    }

    public static class ConfigBuilder{
        public ScaleMode config;
    }
}
