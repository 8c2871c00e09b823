/*
 * Fiscal options fixed at construction: two Boolean flags, each wrapped with TRUE as its fallback,
 * plus a slip print mode and an amount input mode.
 */
package ixrarex.payment;

import java.util.Objects;

public class FiscalSettings {

    public final Boolean mandatoryFiscal;

    public final Boolean emailScreenOnOperations;

    public final SlipPrintMode slipPrinting;

    public final AmountInputMode amountInputType;

    public FiscalSettings(Boolean mandatoryFiscal, Boolean emailScreen, SlipPrintMode slipPrintMode, AmountInputMode amountInputMode) {
        this.mandatoryFiscal = new OptionalWrapper<>(mandatoryFiscal).orElse(Boolean.TRUE);
        this.emailScreenOnOperations = new OptionalWrapper<>(emailScreen).orElse(Boolean.TRUE);
        // Both modes are required: passing null throws NullPointerException here rather than
        // failing later.
        this.slipPrinting = Objects.requireNonNull(slipPrintMode);
        this.amountInputType = Objects.requireNonNull(amountInputMode);
    }

    @Override
    public String toString() {
        // Prints the modes' value fields rather than the mode objects themselves. The text ends
        // with a trailing ", ".
        return String.format("MandatoryFiscal: %s, EmailScreenOnOperations: %s, SlipPrinting: %s, AmountInputType: %s, ", new Object[]{this.mandatoryFiscal, this.emailScreenOnOperations, this.slipPrinting.value, this.amountInputType.value});
    }
}
