package ixrarex.payment;

/**
 * A cash introduction to print on the fiscal printer: the amount put into the till.
 */
public class CheckTotalsData {
    public AmountValue amount;
}
