// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): a correction receipt.
package m4bank.ru.fiscalprinterlibrary.dto.operations;

import m4bank.ru.fiscalprinterlibrary.dto.data.CorrectionType;
import m4bank.ru.fiscalprinterlibrary.enums.CalculationSign;
import m4bank.ru.fiscalprinterlibrary.enums.TaxRate;
import m4bank.ru.fiscalprinterlibrary.enums.TaxSystem;

public class PrinterCorrectionData {
    public final long currencyAmount;
    public final CalculationSign calculationSign;
    public final CorrectionType correctionType;
    public final TaxRate taxRate;
    public final String docDate;
    public final boolean cash;
    public final String docDescription;
    public final String docNumber;
    public final TaxSystem taxSystem;

    PrinterCorrectionData(Builder b) {
        currencyAmount = b.currencyAmount;
        calculationSign = b.calculationSign;
        correctionType = b.correctionType;
        taxRate = b.taxRate;
        docDate = b.docDate;
        cash = b.cash;
        docDescription = b.docDescription;
        docNumber = b.docNumber;
        taxSystem = b.taxSystem;
    }

    @Override
    public String toString() {
        return "Correction " + correctionType + " " + calculationSign + " " + currencyAmount + (cash ? " cash" : " card")
                + " " + taxRate + " " + taxSystem + " doc " + docNumber + " " + docDate + " " + docDescription;
    }

    public static class Builder {
        private long currencyAmount;
        private CalculationSign calculationSign;
        private CorrectionType correctionType;
        private TaxRate taxRate;
        private String docDate;
        private boolean cash;
        private String docDescription;
        private String docNumber;
        private TaxSystem taxSystem;

        public Builder currencyAmount(long v) { currencyAmount = v; return this; }
        public Builder calculationSign(CalculationSign v) { calculationSign = v; return this; }
        public Builder correctionType(CorrectionType v) { correctionType = v; return this; }
        public Builder taxRate(TaxRate v) { taxRate = v; return this; }
        public Builder docDate(String v) { docDate = v; return this; }
        public Builder cash(boolean v) { cash = v; return this; }
        public Builder docDescription(String v) { docDescription = v; return this; }
        public Builder docNumber(String v) { docNumber = v; return this; }
        public Builder taxSystem(TaxSystem v) { taxSystem = v; return this; }

        public PrinterCorrectionData build() {
            return new PrinterCorrectionData(this);
        }
    }
}
