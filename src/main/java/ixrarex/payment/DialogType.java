package ixrarex.payment;

/**
 * How a print message is shown: plainly, or as a printer error.
 */
public enum DialogType {
    DEFAULT_DIALOG,
    ERROR_DIALOG
}
