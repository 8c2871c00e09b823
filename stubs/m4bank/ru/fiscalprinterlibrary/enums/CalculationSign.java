// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the direction of money in a correction (fiscal tag 1054).
package m4bank.ru.fiscalprinterlibrary.enums;

public enum CalculationSign {
    INCOMING,
    WITHDRAWAL
}
