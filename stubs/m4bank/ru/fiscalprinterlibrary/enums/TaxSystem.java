// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the seller's tax system (fiscal tag 1055).
package m4bank.ru.fiscalprinterlibrary.enums;

public enum TaxSystem {
    OSN,
    USN_INCOME,
    USN_INCOME_OUTCOME,
    ENVD,
    ESHN,
    PATENT
}
