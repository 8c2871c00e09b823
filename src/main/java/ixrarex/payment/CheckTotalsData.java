package ixrarex.payment;

/**
 * A request to print the fiscal printer's check totals; the printer keeps the totals itself, so
 * the request carries nothing.
 */
public class CheckTotalsData {
}
