// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): VAT rates.
package m4bank.ru.fiscalprinterlibrary.enums;

public enum TaxRate {
    Tax_0,
    Tax_10,
    Tax_10_110,
    Tax_18,
    Tax_18_118,
    WithoutTax
}
