/*
 * Catalogue of payment and card-reader errors, each pairing a display message, often empty, with a
 * numeric string code from "0" to "49" plus "99" for UNKNOWN; no constant carries code "3" or "5".
 */
package ixrarex.payment;

public enum ErrorInfo {
    PAN_EQULSE("", "0"),
    /**
     * Messages are used exactly as given: several Russian ones end with a newline, while the
     * English and the empty ones do not.
     */
    EMV_PIN_CANCEL("Ошибка : Операция отменена оператором\n", "1"),
    NOT_ACCEPTED("Ошибка  + (Not Accepted)\n", "2"),
    RETURNED_BY_TIMEOUT("Ошибка : Транзакция отменена по timeout\n", "4"),
    TPK_ACCESS("Ошибка загрузки данных на устройство.\n", "6"),
    CHIP_ACCESS("Ошибка чтения карты. Попробуйте еще раз, либо предъявите карту иным способом\n", "7"),
    PUBLIC_KEY_LOADING("Ошибка инициализации устройства (ключи RSA)\n", "8"),
    AIDS_LOADING("Ошибка инициализации устройства (ключи AIDS)\n", "9"),
    BATTERY_TOO_LOW("Низкий заряд батареи устройства, операция невозможна, выполните заряд устройства\n", "10"),
    TIME_OUT("Превышено время ожидания соединения с терминалом.\n", "11"),
    GENERAL_FAILURE("", "12"),
    APPLICATION_SELECTION_FAILURE("", "13"),
    INITIATE_APPLICATION_PROCESSING_FAILURE("Processing Error. Try Another Card.", "14"),
    READ_APPLICATION_DATA_FAILURE("", "15"),
    OFFLINE_DATA_AUTHENTICATION_FAILURE("", "16"),
    PROCESS_RESTRICTIONS_FAILURE("", "17"),
    TERMINAL_RISK_MANAGEMENT_FAILURE("", "18"),
    CARDHOLDER_VERIFICATION_METHOD_FAILURE("", "19"),
    TERMINAL_ACTION_ANALYSIS_FAILURE("", "20"),
    CARD_ACTION_ANALYSIS_FAILURE("", "21"),
    COMPLETION_FAILURE("", "22"),
    TRANSACTION_TERMINATED("", "23"),
    NO_ANSWER_TO_RESET("", "24"),
    SWIPED_READ_FAILURE("", "25"),
    CARD_REMOVED("", "26"),
    USER_CANCELLED("", "27"),
    NO_SUPPORTED_APPLICATIONS("The are no supported AIDS for card", "28"),
    CARD_BLOCKED("", "29"),
    CHIP_READ_FAILURE("", "30"),
    USER_TIME_OUT("", "31"),
    DUKPT_KEY_FAILURE("", "32"),
    MKSK_KEY_FAILURE("", "33"),
    NOT_ALLOWED("", "34"),
    EXP_DATE("", "35"),
    MANDATORY_CHIP("", "36"),
    ACCEPT_CHIP_CARD("", "37"),
    ERROR_PIN_BY_PASS("", "38"),
    FIRMWARE_UPLOAD_ABORTED("", "39"),
    DUPLICATE_AID("", "40"),
    TIMEOUT_ENTERING_PIN("", "41"),
    @Deprecated
    DECLINED_OFFLINE("The transaction has been declined offline", "42"),
    NOT_SUPPORTED_CVM_TYPE("Not supported CVM type", "43"),
    TRANSACTION_LIMIT_EXCEEDED("Transaction limit exceeded", "44"),
    ENTER_PIN_DISPLAY_ERROR("An error was occurred during the PIN form displaying", "45"),
    ENTER_PIN_INTERNAL_ERROR("An error was occurred during the PIN entering", "46"),
    DEVICE_NFC_DISABLED("NFC is switched off", "47"),
    DEVICE_NFC_ABSENT("NFC is absent", "48"),
    MAGSTRIPE_MODE_NOT_SUPPORTED("Operations using the magnetic mode of the contactless card are prohibited", "49"),
    UNKNOWN("", "99"),
    ;

    /**
     * The code is kept as text, so lookups must compare strings such as "12" with equals, not
     * numbers.
     */
    public final String code;
    public final String message;
    /**
     * label is the only mutable field and the constructor leaves it null; because each enum
     * constant is a single shared instance, any assignment is seen by every user of that constant.
     */
    public String label;

    /**
     * Arguments arrive as message then code, the reverse of the field order; for TIME_OUT, message
     * is the connection-timeout text and code is "11".
     */
    ErrorInfo(String message, String details) {
        this.message = message;
        this.code = details;
    }
}
