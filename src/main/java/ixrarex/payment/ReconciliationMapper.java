/*
 * Builds PrinterReconciliationData by converting the terminal data's config with
 * ReconciliationConverter and passing the result to the builder. Null input gives null.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterReconciliationData;

/**
 * Converts terminal reconciliation data into {@link PrinterReconciliationData}.
 */
public class ReconciliationMapper implements Converter3<TerminalConfig5, PrinterReconciliationData> {

    @Override
    public PrinterReconciliationData convert(final TerminalConfig5 terminalData) {
        if (terminalData == null) {
            return null;
        }
        return new PrinterReconciliationData.Builder()
                .reconciliationData(new ReconciliationConverter()
                        .convert(terminalData.config))
                .build();
    }
}
