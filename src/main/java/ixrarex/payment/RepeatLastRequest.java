package ixrarex.payment;

/**
 * Request to print again the last receipt of the given kind, on the register whose settings it
 * carries.
 */
public class RepeatLastRequest extends SessionConfig2 {
    public LastReceiptType receiptType;
    public FiscalRegisterInfo saleInfo;
}
