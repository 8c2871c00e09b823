// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): a copy of an earlier document.
package ru.fenvavo.aisinoprinterlib.dto.operations;

public class PrinterRepeatData {
    public final String docNumber;
    public final StubData stubData;

    PrinterRepeatData(String docNumber, StubData stubData) {
        this.docNumber = docNumber;
        this.stubData = stubData;
    }

    @Override
    public String toString() {
        return "Copy of document " + docNumber + (stubData != null ? "\n" + stubData : "");
    }

    public static class Builder {
        private String docNumber;
        private StubData stubData;

        public Builder docNumber(String v) { docNumber = v; return this; }
        public Builder stubData(StubData v) { stubData = v; return this; }

        public PrinterRepeatData build() {
            return new PrinterRepeatData(docNumber, stubData);
        }
    }
}
