package ixrarex.payment;

/**
 * The configuration files a reader takes. ConfigUpdater switches on the ordinal, so the order is
 * fixed. Most are downloaded from the terminal API; the master configuration ships with the app
 * as a raw resource, named by resourceName.
 */
public enum ConfigType {
    UNKNOWN(false, null),
    ICCAPP_CONFIG(false, null),
    CAKEYS_CONFIG(false, null),
    CONTACTLESS_CONFIG(false, null),
    CURRENCY_CONFIG(false, null),
    SECURITYMODE_CONFIG(false, null),
    TERMINAL_CONFIG(false, null),
    BOOT_CONFIG(false, null),
    MASTER_CONFIG(true, "master_config.bin"),
    FIRMWARE(false, null);

    public final boolean rawResource;
    public final String resourceName;

    ConfigType(boolean rawResource, String resourceName) {
        this.rawResource = rawResource;
        this.resourceName = resourceName;
    }
}
