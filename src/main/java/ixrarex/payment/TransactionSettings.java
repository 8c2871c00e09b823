package ixrarex.payment;

import java.io.Serializable;

/**
 * The settings one transaction runs with, taken from the terminal's settings when it starts, so a
 * change made while it runs applies from the next one.
 */
public class TransactionSettings implements Serializable {

    public final boolean mandatoryFiscal;
    public final boolean emailScreenOnOperations;
    public final SlipPrintMode slipPrinting;
    public final AmountInputMode amountInputType;

    public TransactionSettings(boolean mandatoryFiscal, boolean emailScreenOnOperations,
                               SlipPrintMode slipPrinting, AmountInputMode amountInputType) {
        this.mandatoryFiscal = mandatoryFiscal;
        this.emailScreenOnOperations = emailScreenOnOperations;
        this.slipPrinting = slipPrinting;
        this.amountInputType = amountInputType;
    }
}
