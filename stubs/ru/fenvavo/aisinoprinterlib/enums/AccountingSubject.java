// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): what a receipt line sells (fiscal tag 1212).
package ru.fenvavo.aisinoprinterlib.enums;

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
