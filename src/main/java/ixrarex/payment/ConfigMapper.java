/*
 * Maps a FileType to the ConfigFileType constant of the same name, falling back to UNKNOWN for any
 * FileType not listed below.
 */
package ixrarex.payment;

public class ConfigMapper extends NullSafeConverter2 {
    public ConfigMapper() {
    }

    @Override
    public Object convertNonNull(Object object) {
        // Throws ClassCastException if the object is not a FileType.
        FileType fileType = (FileType) object;
        // Each step below replaces the result only when its constant matches, and one FileType
        // equals at most one constant, so the order of steps does not change the outcome. Example:
        // CURRENCY_CONFIG passes the first four steps unchanged, is set at the fifth and survives
        // the rest. A new FileType needs its own step here or it maps to UNKNOWN.
        ConfigFileType configFileType = ConfigFileType.UNKNOWN;
        configFileType =
                fileType == FileType.FIRMWARE ? ConfigFileType.FIRMWARE : configFileType;
        configFileType =
                fileType == FileType.CAKEYS_CONFIG ? ConfigFileType.CAKEYS_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.CONTACTLESS_CONFIG ? ConfigFileType.CONTACTLESS_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.ICCAPP_CONFIG ? ConfigFileType.ICCAPP_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.CURRENCY_CONFIG ? ConfigFileType.CURRENCY_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.SECURITYMODE_CONFIG ? ConfigFileType.SECURITYMODE_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.TERMINAL_CONFIG ? ConfigFileType.TERMINAL_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.BOOT_CONFIG ? ConfigFileType.BOOT_CONFIG
                        : configFileType;
        configFileType =
                fileType == FileType.MASTER_CONFIG ? ConfigFileType.MASTER_CONFIG
                        : configFileType;
        return configFileType;
    }
}
