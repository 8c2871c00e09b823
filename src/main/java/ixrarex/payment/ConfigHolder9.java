/*
 * Holds one ConfigData reference fixed at construction.
 */
package ixrarex.payment;

public final class ConfigHolder9 {
    public final ConfigData config;

    public ConfigHolder9(ConfigData config) {
        this.config = config;
    }
}
