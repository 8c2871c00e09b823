// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the day's card totals for the reconciliation slip.
package ru.fenvavo.aisinoprinterlib.dto;

import java.util.ArrayList;
import java.util.List;

public class ReconciliationData {
    /** One entry per operation kind, as the app converts them. */
    public final List<Object> operations;
    public final boolean processed;
    public final boolean hasErrors;

    public ReconciliationData(List<?> operations, boolean processed, boolean hasErrors) {
        this.operations = operations == null ? new ArrayList<Object>() : new ArrayList<Object>(operations);
        this.processed = processed;
        this.hasErrors = hasErrors;
    }

    @Override
    public String toString() {
        return "Reconciliation " + (processed ? "processed" : "not processed") + (hasErrors ? ", with errors" : "") + ": " + operations;
    }
}
