/*
 * Builds the printer library's correction data from CorrectionData. Amount, accounting sign,
 * correction type, tax rate and stub data go through their own converters, and the cash and
 * document fields are copied directly; null input gives null.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterCorrectionData;

public class PrinterCorrectionMapper implements Converter3<CorrectionData, PrinterCorrectionData> {

    @Override
    public PrinterCorrectionData convert(CorrectionData from) {
        if (from == null) return null;
        // The tax system is matched by ordinal into the library's TaxSystem enum, so both enums
        // must list their constants in the same order; a null tax system stays null.
        return new PrinterCorrectionData.Builder()
                .currencyAmount(new AmountConverter().convert(from.amount))
                .accuontingSign(new AccountingSignConverter().convert(from.accountingSign))
                .correctionType(new CorrectionTypeConverter().convert(from.correctionType))
                .cash(from.cash)
                .docDate(from.docDate)
                .docNumber(from.docNumber)
                .docDescription(from.docDescription)
                .taxRate(new TaxRateConverter().convert(from.taxRate))
                .stubData(new StubDataMapper().map(from.stubData))
                .taxSystem(from.taxSystem == null ? null
                        : ru.fenvavo.aisinoprinterlib.enums.TaxSystem.values()[from.taxSystem.ordinal()])
                .build();
    }
}
