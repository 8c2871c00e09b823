package ixrarex.payment;

/**
 * Error kinds: those declared with a code string, for example SEND_ORDER with "1001", and the
 * external application API's numbered result codes.
 */
public enum ErrorCode {
    // Result codes of the external application API: getCode is what a result carries,
    // getDescription its text. First, as DialogUtils.handleActivityResult reads them by ordinal.
    SUCCESS_0(0, "Success"),
    ERROR_1(1, "Error"),
    TERMINAL_ERROR_2(2, "Terminal error"),
    SERVER_ERROR_3(3, "Server error"),
    LIBRARY_ERROR_4(4, "Library error"),

    UNKNOWN("999999"),

    SERVER_ERROR("1000"),
    SEND_ORDER("1001");

    private Integer code;
    private String description;

    ErrorCode(String code) {

    }

    ErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
