// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the seller's tax system (fiscal tag 1055).
package ru.fenvavo.aisinoprinterlib.enums;

public enum TaxSystem {
    OSN,
    USN_INCOME,
    USN_INCOME_OUTCOME,
    ENVD,
    ESHN,
    PATENT
}
