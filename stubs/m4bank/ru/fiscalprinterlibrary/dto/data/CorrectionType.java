// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): whether a correction is made by the seller or by order (fiscal tag 1173).
package m4bank.ru.fiscalprinterlibrary.dto.data;

public enum CorrectionType {
    INDEPENDENTLY,
    PRESCRIBED
}
