package ixrarex.payment;

/**
 * The print input of a slip report (SLIP_REPORT), which no printer of the app prints.
 */
public final class ReservedStubData implements PrinterInputData {
}
