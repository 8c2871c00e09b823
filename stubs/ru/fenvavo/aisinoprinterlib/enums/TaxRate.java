// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): VAT rates.
package ru.fenvavo.aisinoprinterlib.enums;

public enum TaxRate {
    Tax_0,
    Tax_10,
    Tax_10_110,
    Tax_18,
    Tax_18_118,
    WithoutTax
}
