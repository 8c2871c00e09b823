/*
 * Lists payment errors, each with a default message, a code string and an ErrorSource, and turns
 * terminal results and server responses into these constants. fromResult maps an ErrorInfo to a
 * constant by ordinal. ofServer and ofServerWithExtras write the response into the mutable fields
 * of the single SERVER_ERROR constant, and getMessage picks the text to show. Each constant is one
 * shared instance, so every write made by a factory is seen by every holder of that constant, and
 * a later call replaces what an earlier caller got.
 */
package ixrarex.payment;

public enum PaymentError implements CardData5  {

    /**
     * When source ordinal is not 3 and customMessage is null, getMessage returns this template, so
     * entries with an empty template yield an empty message.
     */
    PAN_EQULSE("", "0", ErrorSource.READER),
    EMV_PIN_CANCEL("Ошибка : Операция отменена оператором\n", "1", ErrorSource.READER),
    NOT_ACCEPTED("Ошибка  + (Not Accepted)\n", "2", ErrorSource.READER),

    RETURNED_BY_TIMEOUT("Ошибка : Транзакция отменена по timeout\n", "4", ErrorSource.READER),
    TPK_ACCESS("Ошибка загрузки данных на устройство.\n", "6", ErrorSource.READER),
    CHIP_ACCESS("Ошибка чтения карты. Попробуйте еще раз, либо предъявите карту иным способом\n", "7", ErrorSource.READER),
    PUBLIC_KEY_LOADING("Ошибка инициализации устройства (ключи RSA)\n", "8", ErrorSource.READER),
    AIDS_LOADING("Ошибка инициализации устройства (ключи AIDS)\n", "9", ErrorSource.READER),
    BATTERY_TOO_LOW("Низкий заряд батареи устройства, операция невозможна, выполните заряд устройства\n", "10", ErrorSource.READER),
    TIME_OUT("Превышено время ожидания соединения с терминалом.\n", "11", ErrorSource.READER),

    GENERAL_FAILURE("", "12", ErrorSource.READER),
    APPLICATION_SELECTION_FAILURE("", "13", ErrorSource.READER),
    INITIATE_APPLICATION_PROCESSING_FAILURE("Processing Error. Try Another Card.", "14", ErrorSource.READER),
    READ_APPLICATION_DATA_FAILURE("", "15", ErrorSource.READER),
    OFFLINE_DATA_AUTHENTICATION_FAILURE("", "16", ErrorSource.READER),
    PROCESS_RESTRICTIONS_FAILURE("", "17", ErrorSource.READER),
    TERMINAL_RISK_MANAGEMENT_FAILURE("", "18", ErrorSource.READER),
    CARDHOLDER_VERIFICATION_METHOD_FAILURE("", "19", ErrorSource.READER),
    TERMINAL_ACTION_ANALYSIS_FAILURE("", "20", ErrorSource.READER),
    CARD_ACTION_ANALYSIS_FAILURE("", "21", ErrorSource.READER),
    OLD_VERSION("Версия ПО в ПИН-паде не поддерживает данную функцию", "22", ErrorSource.READER),
    ALIPAY_REVERSAL_LAST_OPERATION("", "22", ErrorSource.SERVER),
    TRANSACTION_TERMINATED("", "23", ErrorSource.READER),
    NO_ANSWER_TO_RESET("", "24", ErrorSource.READER),
    SWIPED_READ_FAILURE("", "25", ErrorSource.READER),
    CARD_REMOVED("", "26", ErrorSource.READER),
    USER_CANCELLED("", "27", ErrorSource.READER),
    NO_SUPPORTED_APPLICATIONS("The are no supported AIDS for card", "28", ErrorSource.READER),
    CARD_BLOCKED("", "29", ErrorSource.READER),
    CHIP_READ_FAILURE("", "30", ErrorSource.READER),
    USER_TIME_OUT("", "31", ErrorSource.READER),
    DUKPT_KEY_FAILURE("", "32", ErrorSource.READER),
    MKSK_KEY_FAILURE("", "33", ErrorSource.READER),
    NOT_ALLOWED("", "34", ErrorSource.READER),
    EXP_DATE("Истёк срок действия карты", "35", ErrorSource.READER),
    MANDATORY_CHIP("", "36", ErrorSource.READER),
    ACCEPT_CHIP_CARD("", "37", ErrorSource.READER),
    ERROR_PIN_BY_PASS("", "38", ErrorSource.READER),
    FIRMWARE_UPLOAD_ABORTED("", "39", ErrorSource.READER),
    /**
     * Shares code 39 with FIRMWARE_UPLOAD_ABORTED, so a code string alone does not identify a
     * constant; 22 and 99999999 are likewise each used twice.
     */
    COMPLETION_FAILURE("", "39", ErrorSource.READER),
    DUPLICATE_AID("", "40", ErrorSource.READER),
    DOWNLOAD_ERROR("Ошибка загрузки файла прошивки\n", "41", ErrorSource.READER),
    INSTALL_ERROR("Ошибка установки файла прошивки\n", "42", ErrorSource.READER),
    REBOOT_ERROR("Ошибка перезагрузки\n", "43", ErrorSource.READER),
    TIMEOUT_ENTERING_PIN("", "44", ErrorSource.READER),

    @Deprecated DECLINED_OFFLINE("The transaction has been declined offline", "45", ErrorSource.READER),
    NOT_SUPPORTED_CVM_TYPE("Not supported CVM type", "46", ErrorSource.READER),
    TRANSACTION_LIMIT_EXCEEDED("Transaction limit exceeded", "47", ErrorSource.READER),

    ENTER_PIN_DISPLAY_ERROR("An error was occurred during the PIN form displaying", "48", ErrorSource.READER),
    ENTER_PIN_INTERNAL_ERROR("An error was occurred during the PIN entering", "49", ErrorSource.READER),
    DEVICE_NFC_DISABLED("", "50", ErrorSource.READER),
    DEVICE_NFC_ABSENT("", "51", ErrorSource.READER),
    MAGSTRIPE_MODE_NOT_SUPPORTED("Operations using the magnetic mode of the contactless card are prohibited", "52", ErrorSource.READER),

    DECLINE_REVERSAL("", "100", ErrorSource.READER),
    DECLINE_CAPTURE("", "101", ErrorSource.READER),
    DECLINE_REVERSAL_CAPTURE("", "102", ErrorSource.READER),
    DECLINE_NO_REQUIRES("", "103", ErrorSource.READER),

    ENTRANCE_BY_READER_ERROR("", "403", ErrorSource.AUTHORIZATION),
    UNKNOWN("", "999999", ErrorSource.UNKNOWN),
    SERVER_ERROR("", "9999999", ErrorSource.SERVER),
    HOST_ERROR("", "99999999", ErrorSource.HOST),
    NETWORK_CONNECTION_ERROR("", "99999999", ErrorSource.SERVER);

    /**
     * Set once by the constructor; getMessage branches on its ordinal.
     */
    public final ErrorSource source;
    /**
     * customMessage overrides defaultMessage in getMessage; message and codeValue hold the server
     * text and code written by the server factories.
     */
    public String customMessage, message, codeValue;
    /**
     * Parsed from codeValue with ResponseCode.fromString each time a server factory runs.
     */
    public ResponseCode category;
    /**
     * Written only by ofServerWithExtras; ofServer leaves them alone, so they keep whatever an
     * earlier ofServerWithExtras call stored.
     */
    public String extra1, extra2;

    /**
     * defaultMessage is the constructor template; code starts as the constructor code, but
     * fromResult replaces it on UNKNOWN.
     */
    public String defaultMessage, code;

    /**
     * Maps a terminal error by its ordinal, not its name, so reordering ErrorInfo silently
     * changes the result. Ordinals with no case fall through to UNKNOWN.
     */
    public static CardData5 fromResult(ErrorInfo error) {
        PaymentError result = UNKNOWN;
        // An UNKNOWN terminal error copies its label and code onto the shared UNKNOWN constant.
        // From then on getMessage returns that label, and the constructor code 999999 is gone for
        // every later user, including unmapped ordinals that also return UNKNOWN.
        if (error == ErrorInfo.UNKNOWN) {
            result.customMessage = error.label;
            result.code = error.code;
            return result;
        }

        // Case numbers follow ErrorInfo's declaration order; e.g. ordinal 20 gives
        // COMPLETION_FAILURE and ordinal 37 gives FIRMWARE_UPLOAD_ABORTED, both code 39, while
        // ordinal 48 falls to default.
        switch (error.ordinal()) {
            case 0:
                result = PAN_EQULSE;
                break;
            case 1:
                result = EMV_PIN_CANCEL;
                break;
            case 2:
                result = NOT_ACCEPTED;
                break;
            case 3:
                result = RETURNED_BY_TIMEOUT;
                break;
            case 4:
                result = TPK_ACCESS;
                break;
            case 5:
                result = CHIP_ACCESS;
                break;
            case 6:
                result = PUBLIC_KEY_LOADING;
                break;
            case 7:
                result = AIDS_LOADING;
                break;
            case 8:
                result = BATTERY_TOO_LOW;
                break;
            case 9:
                result = TIME_OUT;
                break;
            case 10:
                result = GENERAL_FAILURE;
                break;
            case 11:
                result = APPLICATION_SELECTION_FAILURE;
                break;
            case 12:
                result = INITIATE_APPLICATION_PROCESSING_FAILURE;
                break;
            case 13:
                result = READ_APPLICATION_DATA_FAILURE;
                break;
            case 14:
                result = OFFLINE_DATA_AUTHENTICATION_FAILURE;
                break;
            case 15:
                result = PROCESS_RESTRICTIONS_FAILURE;
                break;
            case 16:
                result = TERMINAL_RISK_MANAGEMENT_FAILURE;
                break;
            case 17:
                result = CARDHOLDER_VERIFICATION_METHOD_FAILURE;
                break;
            case 18:
                result = TERMINAL_ACTION_ANALYSIS_FAILURE;
                break;
            case 19:
                result = CARD_ACTION_ANALYSIS_FAILURE;
                break;
            case 20:
                result = COMPLETION_FAILURE;
                break;
            case 21:
                result = TRANSACTION_TERMINATED;
                break;
            case 22:
                result = NO_ANSWER_TO_RESET;
                break;
            case 23:
                result = SWIPED_READ_FAILURE;
                break;
            case 24:
                result = CARD_REMOVED;
                break;
            case 25:
                result = USER_CANCELLED;
                break;
            case 26:
                result = NO_SUPPORTED_APPLICATIONS;
                break;
            case 27:
                result = CARD_BLOCKED;
                break;
            case 28:
                result = CHIP_READ_FAILURE;
                break;
            case 29:
                result = USER_TIME_OUT;
                break;
            case 30:
                result = DUKPT_KEY_FAILURE;
                break;
            case 31:
                result = MKSK_KEY_FAILURE;
                break;
            case 32:
                result = NOT_ALLOWED;
                break;
            case 33:
                result = EXP_DATE;
                break;
            case 34:
                result = MANDATORY_CHIP;
                break;
            case 35:
                result = ACCEPT_CHIP_CARD;
                break;
            case 36:
                result = ERROR_PIN_BY_PASS;
                break;
            case 37:
                result = FIRMWARE_UPLOAD_ABORTED;
                break;
            case 38:
                result = DUPLICATE_AID;
                break;
            case 39:
                result = TIMEOUT_ENTERING_PIN;
                break;

            case 40:
                result = DECLINED_OFFLINE;
                break;
            case 41:
                result = NOT_SUPPORTED_CVM_TYPE;
                break;
            case 42:
                result = TRANSACTION_LIMIT_EXCEEDED;
                break;

            case 43:
                result = ENTER_PIN_DISPLAY_ERROR;
                break;
            case 44:
                result = ENTER_PIN_INTERNAL_ERROR;
                break;
            case 45:
                result = DEVICE_NFC_DISABLED;
                break;
            case 46:
                result = DEVICE_NFC_ABSENT;
                break;
            case 47:
                result = MAGSTRIPE_MODE_NOT_SUPPORTED;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Writes msg, code and the parsed category onto SERVER_ERROR and returns that same constant.
     * E.g. ofServer("Declined", "05") followed by ofServer("Timeout", "91") leaves both callers
     * holding an object that reports Timeout and 91.
     */
    public static CardData5 ofServer(String msg, String code) {
        PaymentError result = SERVER_ERROR;
        result.message = msg;
        result.codeValue = code;
        result.category = ResponseCode.fromString(code);
        return result;
    }

    /** ofServer for the callers that name the code first (ServerErrorAction). */
    public static CardData5 from(String code, String msg) {
        return ofServer(msg, code);
    }

    /**
     * Makes the same writes as ofServer, then stores error in extra1 and csError in extra2, and
     * returns SERVER_ERROR.
     */
    public static CardData5 ofServerWithExtras(String msg, String code, String error, String csError) {
        PaymentError result = SERVER_ERROR;
        result.message = msg;
        result.codeValue = code;
        result.category = ResponseCode.fromString(code);
        result.extra1 = error;
        result.extra2 = csError;
        return result;
    }

    /**
     * @return Текст ошибки
     */
    @Override
    public String getMessage() {
        // For sources other than ordinal 3, returns customMessage when set, else the template; for
        // ordinal 3 it returns message, which stays null on any constant no server factory has
        // written.
        if (source.ordinal() != 3) return customMessage == null ? defaultMessage : customMessage;
        return message;
    }

    /**
     * Sets only defaultMessage, code and source; customMessage, message, codeValue, category and
     * the extras start null.
     */
    PaymentError(String template, String code, ErrorSource source) {
        defaultMessage = template;
        this.code = code;
        this.source = source;
    }
}
