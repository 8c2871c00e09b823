// Stand-in for the Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): a transaction printed again.
package m4bank.ru.fiscalprinterlibrary.dto.operations;

public class PrinterRepeatTransactionData {
    public final String transactionId;
    public final String docNumber;
    /** Minor units. */
    public final long currencyAmount;
    public final String docDate;

    PrinterRepeatTransactionData(Builder b) {
        transactionId = b.transactionId;
        docNumber = b.docNumber;
        currencyAmount = b.currencyAmount;
        docDate = b.docDate;
    }

    @Override
    public String toString() {
        return "Repeat " + transactionId + " doc " + docNumber + " " + docDate + " " + currencyAmount;
    }

    public static class Builder {
        private String transactionId;
        private String docNumber;
        private long currencyAmount;
        private String docDate;

        public Builder transactionId(String v) { transactionId = v; return this; }
        public Builder docNumber(String v) { docNumber = v; return this; }
        public Builder currencyAmount(long v) { currencyAmount = v; return this; }
        public Builder docDate(String v) { docDate = v; return this; }

        public PrinterRepeatTransactionData build() {
            return new PrinterRepeatTransactionData(this);
        }
    }
}
