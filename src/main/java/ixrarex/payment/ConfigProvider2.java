/*
 * Supplier that reads config's settings on each get and returns the options value held there.
 */
package ixrarex.payment;

public final class ConfigProvider2 implements Supplier2 {
    public final AppConfig config;

    public ConfigProvider2(AppConfig config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return config.getSettings().options.value;
    }
}
