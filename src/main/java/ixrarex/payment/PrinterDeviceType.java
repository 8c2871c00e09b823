package ixrarex.payment;

/**
 * The printer a receipt goes to: none, the terminal's own printer, the system's print service, or
 * an external printer app, in the order of the FiscalDriverType that AppContext.setDeviceType reads.
 */
public enum PrinterDeviceType {
    NONE,
    NATIVE,
    SYSTEM,
    EXTERNAL
}
