/*
 * Maps card payment error codes to a message describing the failure and a hint telling the user
 * what to do, with one enum constant per code. Each constant passes three strings to the
 * constructor, which stores them in public final fields, so the set of entries is fixed once the
 * class loads. getCode and getDefault implement Configurable: getCode gives the code string as the
 * entry's key, and getDefault gives UNKNOWN_ERROR_999999 as the fallback entry.
 */
package ixrarex.payment;

public enum CardErrorCode implements Configurable {
    /**
     * The numeric suffix in each constant name is only part of the name. The first constructor
     * argument is the value getCode returns, and the two do not always match in width:
     * DUPLICATE_AID_40 carries "040".
     */
    CARD_NUMBERS_DO_NOT_MATCH_0(
            "0",
            "Не совпадают номера карты по которой выполняется возврат или отмена и оригинала",
            "Для возврата или отмены используйте ту карту, по которой была совершена транзакция"
    ),
    /**
     * Shares its hint with USER_OPERATION_CANCELED_027, but each has its own message and code.
     * OPERATION_CANCELED_BY_OPERATOR_038 has a similar name but a different hint.
     */
    OPERATION_CANCELED_001(
            "001",
            "Операция отменена оператором",
            "Действий не требуется так как пользователь сам отменил операцию"
    ),
    CARD_NOT_ACCEPTED_002(
            "002",
            "Карта не принята",
            "Обратитесь в службу поддержки"
    ),
    TRANSACTION_TIMEOUT_004(
            "004",
            "Транзакция отменена по timeout",
            "Необходимо провести операцию быстрее установленного таймаута"
    ),
    LOADING_KEYS_ERROR_006(
            "006",
            "Ошибка загрузки данных (ключей) на устройство",
            "Обратитесь в службу поддержки"
    ),
    CARD_READING_ERROR_007(
            "007",
            "Ошибка чтения карты",
            "Попробуйте еще раз, либо предъявите карту иным способом"
    ),
    PUBLIC_KEYS_ERROR_008(
            "008",
            "Ошибка записи публичных ключей",
            "Обратитесь в службу поддержки"
    ),
    INCORRECT_CARD_PROFILE_009(
            "009",
            "Получены некорректные данные карточного профиля",
            "Обратитесь в службу поддержки"
    ),
    LOW_BATTERY_010(
            "010",
            "Низкий заряд батареи устройства",
            "Выполните заряд устройства"
    ),
    CONNECTION_TIME_OUT_011(
            "011",
            "Превышено время ожидания соединения с терминалом",
            "Проверьте подключение к терминалу"
    ),
    GENERAL_FAILURE_012(
            "012",
            "General Failure",
            "Обратитесь в службу поддержки"
    ),
    APP_SELECTION_FAILURE_013(
            "013",
            "Application Selection Failure",
            "Обратитесь в службу поддержки"
    ),
    INIT_APP_FAILURE_014(
            "014",
            "Initiate Application Processing Failure",
            "Обратитесь в службу поддержки"
    ),
    READ_DATA_APP_FAILURE_015(
            "015",
            "Read Application Data Failure",
            "Попробуйте еще раз, либо предъявите карту иным способом"
    ),
    AUTHENTICATION_FAILURE_016(
            "016",
            "Offline Data Authentication Failure",
            "Обратитесь в службу поддержки"
    ),
    RESTRICTIONS_FAILURE_017(
            "017",
            "Process Restrictions Failure",
            "Обратитесь в службу поддержки"
    ),
    TRM_FAILURE_018(
            "018",
            "Terminal Risk Management Failure",
            "Обратитесь в службу поддержки"
    ),
    VERIFICATION_METHOD_FAILURE_019(
            "019",
            "Cardholder Verification Method Failure",
            "Необходимо корректно верифицировать владельца карты (ПИН, подпись ...)"
    ),
    TERMINAL_ACTION_ANALYSIS_ERROR_020(
            "020",
            "Ошибка при Terminal Action Analysis",
            "Обратитесь в службу поддержки"
    ),
    CARD_ACTION_ANALYSIS_FAILURE_021(
            "021",
            "Card Action Analysis Failure",
            "Обратитесь в службу поддержки"
    ),
    TRANSACTION_TERMINATED_023(
            "023",
            "Транзакция отклонена",
            "Транзакция была прервана - обратитесь в службу поддержки"
    ),
    NO_RESPONSE_TO_RESET_024(
            "024",
            "Нет ответа на сброс",
            "Обратитесь в службу поддержки"
    ),
    /**
     * Has the same message and hint as CARD_READING_ERROR_007, so only the code string ("025"
     * versus "007") tells the two entries apart.
     */
    CARD_READING_ERROR_025(
            "025",
            "Ошибка чтения карты",
            "Попробуйте еще раз, либо предъявите карту иным способом"
    ),
    CARD_REMOVED_026(
            "026",
            "Карта извлечена",
            "Повторите операцию, сохраняя положение карты в считывающем интерфейсе"
    ),
    USER_OPERATION_CANCELED_027(
            "027",
            "Операция отменена пользователем",
            "Действий не требуется так как пользователь сам отменил операцию"
    ),
    NO_APPS_028(
            "028",
            "Нет поддерживаемых приложений",
            "Обратитесь в службу поддержки"
    ),
    CARD_BLOCKED_029(
            "029",
            "Карта заблокирована",
            "Обратитесь в службу поддержки"
    ),
    CHIP_READ_ERROR_030(
            "030",
            "Ошибка чтения чипа",
            "Попробуйте еще раз, либо предъявите карту иным способом"
    ),
    CARD_TIME_OUT_031(
            "031",
            "Истекло время ожидания карты",
            "Необходимо провести операцию быстрее установленного таймаута"
    ),
    DUKPT_WRITE_ERROR_032(
            "032",
            "Ошибка записи DUKPT",
            "Обратитесь в службу поддержки"
    ),
    MK_SK_WRITE_ERROR_033(
            "033",
            "Ошибка записи MK/SK Key Failure",
            "Обратитесь в службу поддержки"
    ),
    NOT_ALLOWED_034(
            "034",
            "Не допускается",
            "Предъявите карту иным способом"
    ),
    CARD_EXPIRED_035(
            "035",
            "Срок действия карты истёк",
            "Используйте актуальную карту"
    ),
    ONLY_CHIP_036(
            "036",
            "Операция по данной карте возможна только по чипу",
            "Проведите операцию с использованием чипа"
    ),
    ONLY_STRIPE_037(
            "037",
            "Операция по данной карте возможна только по магнитной полосе",
            "Проведите операцию по магнитной ленте"
    ),
    OPERATION_CANCELED_BY_OPERATOR_038(
            "038",
            "Операция отменена оператором (pin bypass)",
            "Повторите операцию и введите ПИН"
    ),
    OPERATION_COMPLETION_ERROR_039(
            "039",
            "Ошибка завершения операции",
            "Обратитесь в службу поддержки"
    ),
    DUPLICATE_AID_40(
            "040",
            "Дублируемый AID",
            "Обратитесь в службу поддержки"
    ),
    DOWNLOAD_ERROR_41(
            "041",
            "Ошибка загрузки файла прошивки",
            "Обратитесь в службу поддержки"
    ),
    INSTALL_ERROR_42(
            "042",
            "Ошибка установки файла прошивки",
            "Обратитесь в службу поддержки"
    ),
    REBOOT_ERROR_43(
            "043",
            "Ошибка перезагрузки",
            "Обратитесь в службу поддержки"
    ),
    TIMEOUT_PIN_044(
            "044",
            "Превышено ожидание ввода PIN",
            "Необходимо ввести ПИН быстрее установленного таймаута"
    ),
    TRANSACTION_REJECTED_OFFLINE_045(
            "045",
            "Операция отклонена оффлайн",
            "Попробуйте ещё раз или используйте другую карту"
    ),
    NOT_SUPPORTED_CVM_TYPE_46(
            "046",
            "Не поддерживаемый тип CVM",
            "Обратитесь в службу поддержки"
    ),
    TRANSACTION_LIMIT_EXCEEDED_47(
            "047",
            "Лимит транзакций превышен",
            "Обратитесь в службу поддержки"
    ),
    ENTER_PIN_DISPLAY_ERROR_48(
            "048",
            "Произошла ошибка при отображении формы PIN",
            "Обратитесь в службу поддержки"
    ),
    ENTER_PIN_INTERNAL_ERROR_49(
            "049",
            "Произошла ошибка при вводе ПИН-кода",
            "Обратитесь в службу поддержки"
    ),
    /**
     * Code width is not uniform. Most codes are three digits with leading zeros, but this entry
     * and the next use two digits, and the first constant uses "0". Because codes are strings,
     * "50" and "050" are different text and are not equal.
     */
    DEVICE_NFC_DISABLED_50(
            "50",
            "NFC отключен",
            "Включите NFC"
    ),
    DEVICE_NFC_ABSENT_51(
            "51",
            "NFC отсутствует",
            "Обратитесь в службу поддержки"
    ),
    /**
     * Codes 100 through 103 carry identical message and hint strings, so anything shown to the
     * user is the same for all four. The constants differ only in their code.
     */
    DECLINED_BY_TERMINAL_100(
            "100",
            "Операция отклонена",
            "Операция отклонена терминалом, обратитесь в службу поддержки или используйте другую карту"
    ),
    DECLINED_BY_TERMINAL_101(
            "101",
            "Операция отклонена",
            "Операция отклонена терминалом, обратитесь в службу поддержки или используйте другую карту"
    ),
    DECLINED_BY_TERMINAL_102(
            "102",
            "Операция отклонена",
            "Операция отклонена терминалом, обратитесь в службу поддержки или используйте другую карту"
    ),
    DECLINED_BY_TERMINAL_103(
            "103",
            "Операция отклонена",
            "Операция отклонена терминалом, обратитесь в службу поддержки или используйте другую карту"
    ),
    /**
     * The catch-all entry that getDefault returns. The code numbers are not contiguous: 003, 005
     * and 022 have no constant here.
     */
    UNKNOWN_ERROR_999999(
            "999999",
            "Неизвестная ошибка",
            "Обратитесь в службу поддержки"
    ),
    /**
     * The lone semicolon ends the constant list, which an enum needs before it can declare fields
     * and methods. The trailing comma after the last constant lets a new constant be added after
     * it without editing that line.
     */
    ;


    /**
     * Every code string in this enum is distinct, so a code identifies exactly one constant, even
     * where messages repeat.
     */
    public final String code;
    /**
     * Holds the text describing the failure; several constants share the same text.
     */
    public final String message;
    /**
     * Holds the action suggested to the user for this failure; many entries share the
     * support-contact hint.
     */
    public final String hint;

    /**
     * Returns the code string typed as Object, because the overridden signature declares Object. A
     * caller needing text must cast it: (String) CARD_EXPIRED_035.getCode() gives "035".
     */
    @Override
    public Object getCode() {
        return code;
    }

    /**
     * Enum constructors are implicitly private, so only the constants above can create entries.
     * Adding a code means adding a constant that passes all three strings in this order: code,
     * message, hint.
     */
    CardErrorCode(String code, String message, String hint) {
        this.code = code;
        this.message = message;
        this.hint = hint;
    }

    /**
     * Returns the same constant whichever entry it is called on. For example,
     * CARD_BLOCKED_029.getDefault() and CARD_EXPIRED_035.getDefault() both yield
     * UNKNOWN_ERROR_999999, typed as Object.
     */
    @Override
    public Object getDefault() {
        return UNKNOWN_ERROR_999999;
    }
}
