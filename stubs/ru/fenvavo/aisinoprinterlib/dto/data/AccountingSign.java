// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the direction of money in a correction (fiscal tag 1054).
package ru.fenvavo.aisinoprinterlib.dto.data;

public enum AccountingSign {
    INCOMING,
    WITHDRAWAL
}
