// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a correction receipt.
package ru.fenvavo.aisinoprinterlib.dto.operations;

import ru.fenvavo.aisinoprinterlib.dto.data.AccountingSign;
import ru.fenvavo.aisinoprinterlib.dto.data.CorrectionType;
import ru.fenvavo.aisinoprinterlib.enums.TaxRate;
import ru.fenvavo.aisinoprinterlib.enums.TaxSystem;

public class PrinterCorrectionData {
    public final long currencyAmount;
    public final AccountingSign accountingSign;
    public final CorrectionType correctionType;
    public final boolean cash;
    public final String docDate;
    public final String docNumber;
    public final String docDescription;
    public final TaxRate taxRate;
    public final StubData stubData;
    public final TaxSystem taxSystem;

    PrinterCorrectionData(Builder b) {
        currencyAmount = b.currencyAmount;
        accountingSign = b.accountingSign;
        correctionType = b.correctionType;
        cash = b.cash;
        docDate = b.docDate;
        docNumber = b.docNumber;
        docDescription = b.docDescription;
        taxRate = b.taxRate;
        stubData = b.stubData;
        taxSystem = b.taxSystem;
    }

    @Override
    public String toString() {
        return "Correction " + correctionType + " " + accountingSign + " " + currencyAmount + (cash ? " cash" : " card")
                + " " + taxRate + " " + taxSystem + " doc " + docNumber + " " + docDate + " " + docDescription
                + (stubData != null ? "\n" + stubData : "");
    }

    public static class Builder {
        private long currencyAmount;
        private AccountingSign accountingSign;
        private CorrectionType correctionType;
        private boolean cash;
        private String docDate;
        private String docNumber;
        private String docDescription;
        private TaxRate taxRate;
        private StubData stubData;
        private TaxSystem taxSystem;

        public Builder currencyAmount(long v) { currencyAmount = v; return this; }
        public Builder accuontingSign(AccountingSign v) { accountingSign = v; return this; }
        public Builder correctionType(CorrectionType v) { correctionType = v; return this; }
        public Builder cash(boolean v) { cash = v; return this; }
        public Builder docDate(String v) { docDate = v; return this; }
        public Builder docNumber(String v) { docNumber = v; return this; }
        public Builder docDescription(String v) { docDescription = v; return this; }
        public Builder taxRate(TaxRate v) { taxRate = v; return this; }
        public Builder stubData(StubData v) { stubData = v; return this; }
        public Builder taxSystem(TaxSystem v) { taxSystem = v; return this; }

        public PrinterCorrectionData build() {
            return new PrinterCorrectionData(this);
        }
    }
}
