package ixrarex.payment;

/**
 * The controller of the fiscal printing dialog that its pages report to.
 */
public interface FiscalDialogListener {
}
