// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the card totals printed with a reconciliation.
package m4bank.ru.fiscalprinterlibrary.dto.operations;

public class PrinterReconciliationData {
    /** The day's totals as the app maps them; printed as their text. */
    public final Object reconciliationData;

    PrinterReconciliationData(Object reconciliationData) {
        this.reconciliationData = reconciliationData;
    }

    @Override
    public String toString() {
        return "Reconciliation " + reconciliationData;
    }

    public static class Builder {
        private Object reconciliationData;

        public Builder reconciliationData(Object v) { reconciliationData = v; return this; }

        public PrinterReconciliationData build() {
            return new PrinterReconciliationData(reconciliationData);
        }
    }
}
