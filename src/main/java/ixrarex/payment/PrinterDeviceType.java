package ixrarex.payment;

/**
 * The printer a receipt goes to (AppContext.setDeviceType): none, the terminal's own printer, the
 * system's print service, or an external printer app. The order is the one setDeviceType reads.
 */
public enum PrinterDeviceType {
    NONE,
    NATIVE,
    SYSTEM,
    EXTERNAL
}
