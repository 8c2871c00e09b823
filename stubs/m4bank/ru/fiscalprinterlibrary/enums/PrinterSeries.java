// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the printer's protocol generation.
package m4bank.ru.fiscalprinterlibrary.enums;

public enum PrinterSeries {
    OLD_PRINTER,
    NEW_PRINTER,
    NEW_PRINTER_15F
}
