// Stand-in for the Shtrih fiscal printer wrapper (test.librarywrapper): the kind of fiscal receipt.
package test.librarywrapper.enums;

public enum PrinterOperationType {
    INCOME(1),
    INCOME_RETURN(2),
    OUTCOME(3),
    OUTCOME_RETURN(4);

    public final int code;

    PrinterOperationType(int code) {
        this.code = code;
    }
}
