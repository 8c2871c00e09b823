/*
 * Keeps one shared ConfigHolder8. init replaces it under the class lock with a holder for the
 * given config and no pending data.
 */
package ixrarex.payment;

public class ConfigHolder8 {
    public static ConfigHolder8 instance;
    public String pendingData = null;
    public final AppConfig2 config;

    public ConfigHolder8(AppConfig2 config) {
        this.config = config;
    }

    public static synchronized void init(AppConfig2 config){
        ConfigHolder8.instance = new ConfigHolder8(config);
    }
}
