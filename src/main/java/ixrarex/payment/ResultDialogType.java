/*
 * Selects whether a result dialog reports success or an error.
 */
package ixrarex.payment;

public enum ResultDialogType {
    SUCCESSFUL_DIALOG,
    ERROR_DIALOG
}
