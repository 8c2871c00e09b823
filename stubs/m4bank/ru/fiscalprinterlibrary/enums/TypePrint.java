// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): what a print call makes.
package m4bank.ru.fiscalprinterlibrary.enums;

public enum TypePrint {
    FISCAL_TRANSACTION,
    CORRECTION,
    INTRODUCTION,
    PAY_OUT,
    RECONCILIATION_SHORT,
    X_REPORT,
    Z_REPORT,
    REPEAT_TRANSACTION,
    REPEAT_LAST_FISCAL,
    REPEAT_LAST_SUCCESSFUL_FISCAL
}
