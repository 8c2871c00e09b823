package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterCorrectionData;

/**
 * Maps app correction data to the printer library's correction object. Each field goes through its
 * own converter, and the tax rate goes through HexUtils2.
 */
public class CorrectionDataConverter implements Mapper<CorrectionData, PrinterCorrectionData> {

    @Override
    public PrinterCorrectionData map(CorrectionData data) {
        // A null input gives null rather than a builder result with empty fields.
        if (data == null) return null;
        return new PrinterCorrectionData.Builder()
                .currencyAmount(new AmountConverter().convert(data.amount))
                .calculationSign(new CalculationSignConverter().convert(data.accountingSign))
                .correctionType(new CorrectionTypeMapper().map(data.correctionType))
                .taxRate(HexUtils2.toTaxRate(data.taxRate))
                .docDate(data.docDate)
                .cash(data.cash)
                .docDescription(data.docDescription)
                .docNumber(data.docNumber)
                .taxSystem(new TaxSystemConverter().convert(data.taxSystem))
                .build();
    }
}
