package ixrarex.payment;

/**
 * The kind of device the app runs on, as DeviceTypeMapper gives it from the configured DeviceType.
 */
public enum TerminalType {
    SMART_POS, SOFT_POS, PHONE
}
