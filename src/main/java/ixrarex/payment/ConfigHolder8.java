package ixrarex.payment;

/**
 * Each init call replaces the shared instance, which drops any pendingData.
 */
public class ConfigHolder8 {
    public static ConfigHolder8 instance;
    public String pendingData = null;
    public final Listener config;

    public ConfigHolder8(Listener config) {
        this.config = config;
    }

    public static synchronized void init(Listener config){
        ConfigHolder8.instance = new ConfigHolder8(config);
    }
}
