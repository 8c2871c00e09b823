// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): what a receipt line sells (fiscal tag 1212).
package m4bank.ru.fiscalprinterlibrary.enums;

public enum AccountingSubject {
    PRODUCT,
    EXCISABLE,
    WORK,
    SERVICE,
    BET,
    WIN_BET,
    LOTTERY,
    WIN_LOTTERY,
    GRANTING,
    PREPAYMENT,
    REWARD,
    COMPOUND,
    OTHER
}
