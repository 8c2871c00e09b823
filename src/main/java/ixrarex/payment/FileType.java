package ixrarex.payment;

/**
 * The kinds of file that can be uploaded to a card reader: firmware, boot and master images, and
 * its configuration files.
 */
public enum FileType {
    UNKNOWN,
    ICCAPP_CONFIG,
    CAKEYS_CONFIG,
    CONTACTLESS_CONFIG,
    FIRMWARE,
    CURRENCY_CONFIG,
    SECURITYMODE_CONFIG,
    TERMINAL_CONFIG,
    BOOT_CONFIG,
    MASTER_CONFIG
}
