package ixrarex.payment;

/**
 * Takes a transaction's settings from the terminal's fiscal settings; none loaded yet gives none.
 */
public class TransactionSettingsConverter implements Converter<FiscalSettings, TransactionSettings> {

    @Override
    public TransactionSettings convert(FiscalSettings source) {
        if (source == null) {
            return null;
        }
        return new TransactionSettings(source.mandatoryFiscal, source.emailScreenOnOperations,
                source.slipPrinting, source.amountInputType);
    }
}
