/*
 * Terminal and EMV error catalogue. Each constant pairs a display message with a numeric string
 * code. Many constants have an empty message. Some messages are Russian user-facing text ending in
 * a newline. getMessage and getCode read these values, and fromCode maps a code string back to a
 * constant, falling back to UNKNOWN.
 */
package ixrarex.payment;

public enum TerminalError implements CardData5, MappedEntity {
  /**
   * The codes skip "3" and "5", so fromCode maps those to UNKNOWN.
   */
  PAN_EQULSE("", "0"),
  EMV_PIN_CANCEL("Ошибка : Операция отменена оператором\n", "1"),
  NOT_ACCEPTED("Ошибка  + (Not Accepted)\n", "2"),
  RETURNED_BY_TIMEOUT("Ошибка : Транзакция отменена по timeout\n", "4"),
  TPK_ACCESS("Ошибка загрузки данных на устройство.\n", "6"),
  CHIP_ACCESS("Ошибка чтения карты. Попробуйте еще раз, либо предъявите карту иным способом\n", "7"),
  PUBLIC_KEY_LOADING("Ошибка записи публичных ключей. Обратитесь в службу поддержки\n", "8"),
  AIDS_LOADING("Получены не корректные данные карточного профиля. Обратитесь в службу поддержки\n", "9"),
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
  /**
   * Still selectable by fromCode("42") despite the deprecation.
   */
  @Deprecated
  DECLINED_OFFLINE("The transaction has been declined offline", "42"),
  NOT_SUPPORTED_CVM_TYPE("Not supported CVM type", "43"),
  TRANSACTION_LIMIT_EXCEEDED("Transaction limit exceeded", "44"),
  ENTER_PIN_DISPLAY_ERROR("An error was occurred during the PIN form displaying", "45"),
  ENTER_PIN_INTERNAL_ERROR("An error was occurred during the PIN entering", "46"),
  DEVICE_NFC_DISABLED("NFC disabled", "47"),
  DEVICE_NFC_ABSENT("Device NFC absent", "48"),
  MAGSTRIPE_MODE_NOT_SUPPORTED("Operations using the magnetic mode of the contactless card are prohibited", "49"),
  /**
   * The catch-all for codes that match no constant.
   */
  UNKNOWN("", "99");

  public final String message;
  public final String code;

  TerminalError(String message, String code) {
    this.message = message;
    this.code = code;
  }

  @Override
  public String getMessage() {
    // Compares names rather than identity; for UNKNOWN the result is "", which equals its stored
    // message anyway.
    return name().equals(UNKNOWN.name()) ? "" : message;
  }

  public String getCode() {
    return code;
  }

  // Looks up the constant with the given code; unknown or null codes map to UNKNOWN.
  public TerminalError fromCode(String code) {
    // The scan compares exact strings, so fromCode("7") returns CHIP_ACCESS but "07" or " 7"
    // returns UNKNOWN. It is an instance method, so a caller needs some constant to call it on.
    TerminalError result = UNKNOWN;
    if (code != null) {
      for (TerminalError error : values()) {
        if (error.code.equals(code)) {
          return error;
        }
      }
      return result;
    }
    return result;
  }
}
