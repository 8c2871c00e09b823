package ixrarex.payment;

/**
 * What kind of device the app runs on; messages report SOFT_POS as such and the others as OTHER.
 */
public enum DeviceMode {
    PHONE,
    SOFT_POS,
    TERMINAL
}
