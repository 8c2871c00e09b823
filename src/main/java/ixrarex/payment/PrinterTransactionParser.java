package ixrarex.payment;

/**
 * Reads the printer's transaction data back after a printer error, so that it can be reset.
 */
public interface PrinterTransactionParser {
}
