// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a reconciliation slip.
package ru.fenvavo.aisinoprinterlib.dto.operations;

import ru.fenvavo.aisinoprinterlib.dto.ReconciliationData;

public class PrinterReconciliationData {
    public final ReconciliationData reconciliationData;

    PrinterReconciliationData(ReconciliationData reconciliationData) {
        this.reconciliationData = reconciliationData;
    }

    @Override
    public String toString() {
        return String.valueOf(reconciliationData);
    }

    public static class Builder {
        private ReconciliationData reconciliationData;

        public Builder reconciliationData(ReconciliationData v) { reconciliationData = v; return this; }

        public PrinterReconciliationData build() {
            return new PrinterReconciliationData(reconciliationData);
        }
    }
}
