/*
 * Maps numeric result codes to named constants, each declared with an ErrorCategory. fromString
 * turns a code string into its constant and uses UNKNOWN as the fallback.
 */
package ixrarex.payment;

public enum ResponseCode {

    SUCCESS(0, ErrorCategory.SUCCESS),

    DECLINED_BY_HOST(11, ErrorCategory.PAYMENT),

    ISSUER_UNAVAILABLE(12, ErrorCategory.PAYMENT),

    UNKNOWN_SESSION(31, ErrorCategory.UNKNOWN),

    WRONG_AMOUNT(23, ErrorCategory.UNKNOWN),

    WRONG_FORMAT(30, ErrorCategory.SERVER),

    USER_NOT_FOUND(40, ErrorCategory.UNKNOWN),

    USER_INACTIVE(42, ErrorCategory.UNKNOWN),

    TECHNICAL_ERROR(99, ErrorCategory.UNKNOWN),

    ACTIVATION_BLOCKED(101, ErrorCategory.ACTIVATION),

    ACTIVATION_CODE_NOT_SENT(102, ErrorCategory.ACTIVATION),

    WRONG_ACTIVATION_CODE(103, ErrorCategory.ACTIVATION),

    ACTIVATION_CODE_EXPIRED(104, ErrorCategory.ACTIVATION),

    LOGIN_ACTIVATION_INACTIVE(105, ErrorCategory.ACTIVATION),

    UNKNOWN_TERMINAL(130, ErrorCategory.PAYMENT),

    TERMINAL_IN_ANOTHER_MERCHANT(131, ErrorCategory.PAYMENT),

    BLOCKED_COMPANY(140, ErrorCategory.AUTHORIZATION),

    UNKNOWN_TOKEN(170, ErrorCategory.AUTHORIZATION),

    TOKEN_EXPIRED(171, ErrorCategory.AUTHORIZATION),

    NEED_LAST_OPERATION_STATUS(223, ErrorCategory.PAYMENT),

    APP_VERSION_DEPRECATED(250, ErrorCategory.UNKNOWN),

    DEVICE_ACCESS_DENIED(300, ErrorCategory.ACTIVATION),

    DEVICE_AUTOREGISTRATION_FAILED(301, ErrorCategory.ACTIVATION),

    //Отозваны ключи защищенных обменов
    COMMUNICATION_KEY_EXPIRED(322, ErrorCategory.UNKNOWN),

    WAITING_PUSH_NOTIFICATION(330, ErrorCategory.UNKNOWN),

    LOYALTY_PROGRAM_HOST_ERROR(380, ErrorCategory.PAYMENT),

    ADDITIONAL_AUTHENTICATION_REQUIRED(390, ErrorCategory.UNKNOWN),

    BLOCKED_CAUSE_READER_NUMBER_WRONG(403, ErrorCategory.AUTHORIZATION),

    /**
     * The negative codes -1 to -3 match only when the string itself is negative. UNKNOWN is also
     * what fromString returns for null, non-numeric or unlisted codes.
     */
    UNKNOWN(-1, ErrorCategory.UNKNOWN),

    UNKNOWN_SERVER(-2, ErrorCategory.SERVER),

    NETWORK_CONNECTION_ERROR(-3, ErrorCategory.CONNECTION);

    public final int code;

    /**
     * Integer.parseInt neither trims nor accepts decimals: "42" gives USER_INACTIVE, while " 42"
     * and "42.0" give UNKNOWN, and "-3" gives NETWORK_CONNECTION_ERROR.
     */
    public static ResponseCode fromString(String code) {
        if (code == null) {
            return UNKNOWN;
        }
        Integer intRes;
        try {
            intRes = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return UNKNOWN;
        }

        if (intRes != null) {
            // Linear scan over all 31 constants. Each code is declared once, so at most one
            // constant matches and declaration order does not affect the result.
            for (ResponseCode value : values()) {
                if (value.code == intRes) {
                    return value;
                }
            }
            return UNKNOWN;
        } else {
            return null;
        }
    }

    ResponseCode(int code, ErrorCategory errorCategory) {
        this.code = code;
    }
}
