// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): the payment system of a contactless kernel entry.
package ru.fenvavo.util.spirelib.firmware.data.contactless;

public enum ContactlessIdPaymentSystem {
    VISA,
    MASTERCARD,
    MAESTRO,
    AMEX,
    UNKNOWN
}
