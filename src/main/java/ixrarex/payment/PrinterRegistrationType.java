package ixrarex.payment;

/**
 * What a printer registration is for: NEW_PRINTER searches for a printer to pair and select.
 */
public enum PrinterRegistrationType {
    NEW_PRINTER
}
