package ixrarex.payment;

/**
 * Request to print the fiscal receipt of a sale: the register's settings and terminal it is made
 * out for, and the sale receipt.
 */
public class FiscalReceiptRequest extends SessionConfig2 {
    public FiscalRegisterInfo saleInfo;
    public String options;
    public Object receipt;
}
