package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterReconciliationData;

/** Маппер для преобразования объекта reconciliationData к типу аргумента для драйвера принтера */
public class PrinterReconciliationMapper
        implements Mapper<TerminalConfig5, PrinterReconciliationData> {

    @Override
    public PrinterReconciliationData map(TerminalConfig5 reconciliationData) {
        // Null input yields null; only the config field is carried into the printer object.
        return reconciliationData == null ? null :
                new PrinterReconciliationData.Builder()
                        .reconciliationData(new ReconciliationConverter()
                                .convert(reconciliationData.config)).build();
    }
}
