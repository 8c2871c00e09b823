/*
 * Builds printer introduction data from check totals, carrying only a converted currency amount; a
 * null order maps to null.
 */
package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterIntroductionData;

public class PrinterIntroductionMapper implements Mapper<CheckTotalsData, PrinterIntroductionData> {
    @Override
    public PrinterIntroductionData map(CheckTotalsData order) {
        if (order == null) return null;

        // The amount comes only from order.amount.
        return new PrinterIntroductionData.Builder()
                .currencyAmount(new AmountConverter().convert(order.amount))
                .build();
    }
}
