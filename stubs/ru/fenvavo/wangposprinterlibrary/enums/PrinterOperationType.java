// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): the kind of fiscal receipt (sign of settlement, fiscal tag 1054).
package ru.fenvavo.wangposprinterlibrary.enums;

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
