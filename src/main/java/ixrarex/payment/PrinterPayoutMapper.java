/*
 * Maps a ValueHolder6 to the printer library's payout data, carrying only its amount through
 * AmountConverter; null input gives null.
 */
package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterPayoutData;

public class PrinterPayoutMapper implements Mapper<ValueHolder6, PrinterPayoutData> {

    @Override
    public PrinterPayoutData map(ValueHolder6 from) {
        if (from == null) return null;
        return new PrinterPayoutData.Builder()
                .currencyAmount(new AmountConverter().convert(from.value))
                .build();
    }
}
