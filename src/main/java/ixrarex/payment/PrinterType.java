/*
 * Printer kinds, each declared with a numeric string code.
 */
package ixrarex.payment;

public enum PrinterType implements PrinterTransactionParser {
    OLD_PRINTER("0"), NEW_ATOL_PRINTER_15F("3"), NEW_PRINTER("2");

    PrinterType(String value) {
    }
}
