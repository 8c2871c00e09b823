package ixrarex.payment;

/**
 * The printer screens DialogUtils.createCardOperationHandler builds: the list of printers to
 * choose from, or the pairing instructions when no paired printer is found.
 */
public enum PrinterStatusCode {
    SHOW_CARD_PRINTERS_LIST,
    NO_PAIRED_PRINTER_FOUND
}
