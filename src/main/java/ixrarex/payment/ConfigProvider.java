package ixrarex.payment;

public final class ConfigProvider implements ValueProvider {
    /**
     * Shared instance. get() returns whatever the threadUtils load yields at call time.
     */
    public static final ValueProvider INSTANCE = new ConfigProvider();
    @Override
    public final Object get() {
        // the read ensures the holder class is initialized
        ConfigValue config = ConfigDefaults.config;
        return ((ThreadUtils) AppConstants.threadUtils.get()).load();
    }
}
