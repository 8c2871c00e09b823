package ixrarex.payment;

/**
 * Request to print a correction receipt: the register's settings and terminal it is made out for,
 * and the receipt to correct.
 */
public class CorrectionRequest extends SessionConfig2 {
    public FiscalRegisterInfo saleInfo;
    public String options;
    public Object receipt;
}
