package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterPayoutData;

public class PrinterPayoutMapper implements Converter3<ValueHolder6, PrinterPayoutData> {

    @Override
    public PrinterPayoutData convert(ValueHolder6 from) {
        if (from == null) return null;
        return new PrinterPayoutData.Builder()
                .currencyAmount(new AmountConverter().convert(from.amount))
                .build();
    }
}
