// Stand-in for the Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): a fiscal transaction (a ticket).
package m4bank.ru.fiscalprinterlibrary.dto.operations;

import m4bank.ru.fiscalprinterlibrary.enums.CalculationSign;

public class PrinterFiscalTransactionData {
    /** Minor units. */
    public final long currencyAmount;
    public final CalculationSign calculationSign;
    public final String docNumber;
    public final boolean approved;

    PrinterFiscalTransactionData(Builder b) {
        currencyAmount = b.currencyAmount;
        calculationSign = b.calculationSign;
        docNumber = b.docNumber;
        approved = b.approved;
    }

    @Override
    public String toString() {
        return "Transaction " + calculationSign + " " + currencyAmount + " doc " + docNumber
                + (approved ? " approved" : " declined");
    }

    public static class Builder {
        private long currencyAmount;
        private CalculationSign calculationSign;
        private String docNumber;
        private boolean approved;

        public Builder currencyAmount(long v) { currencyAmount = v; return this; }
        public Builder calculationSign(CalculationSign v) { calculationSign = v; return this; }
        public Builder docNumber(String v) { docNumber = v; return this; }
        public Builder approved(boolean v) { approved = v; return this; }

        public PrinterFiscalTransactionData build() {
            return new PrinterFiscalTransactionData(this);
        }
    }
}
