package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterIntroductionData;

public class PrinterIntroductionMapper implements Mapper<ConfigHolder11, PrinterIntroductionData> {
    @Override
    public PrinterIntroductionData map(ConfigHolder11 order) {
        // A null order maps to null, not to an empty data object.
        if (order == null) return null;

        // The amount comes only from order.config.
        return new PrinterIntroductionData.Builder()
                .currencyAmount(new AmountConverter().convert(order.config))
                .build();
    }
}
