package ixrarex.payment;

/**
 * The data that one print operation hands to the printer queue; each printing type casts it to the
 * kind of data it prints.
 */
public interface PrinterInputData {
}
