package ixrarex.payment;

/**
 * Error kinds, each declared with a code string, for example SEND_ORDER with "1001".
 */
public enum ErrorCode {
    UNKNOWN("999999"),

    SERVER_ERROR("1000"),
    SEND_ORDER("1001");

    ErrorCode(String code) {

    }
}
