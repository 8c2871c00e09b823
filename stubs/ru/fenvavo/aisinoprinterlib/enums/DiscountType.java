// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): how a discount is given.
package ru.fenvavo.aisinoprinterlib.enums;

public enum DiscountType {
    Percent,
    Sum
}
