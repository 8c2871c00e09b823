package ixrarex.payment;

/**
 * A fiscal command that failed on the cashbox: the description of the failure and its kind.
 */
public class FiscalException extends Exception {

    public final FiscalPrinterError error;

    public FiscalException(String message, FiscalPrinterError error) {
        super(message);
        this.error = error;
    }
}
