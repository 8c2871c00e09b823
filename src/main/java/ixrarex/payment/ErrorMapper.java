/*
 * map casts the incoming error to PaymentError and picks a result from that error's ordinal. Most
 * ordinals produce terminalError with a CardErrorCode; ordinals 57 and 61 produce serverError
 * directly. Ordinal 59 instead goes through fromStatus, which picks a PaymentErrorCode from the
 * ordinal of a ResponseCode. Both builders produce an ErrorDetail with the same shape: category,
 * numeric code, and the message and hint joined by a space.
 */
package ixrarex.payment;

/**
 * Turns payment errors into ErrorDetail. Card and terminal faults get category TERMINAL_ERROR_2, and
 * host or network faults get SERVER_ERROR_3.
 */
public class ErrorMapper {

    // cases are the ordinals of PaymentError
    public final ErrorDetail map(CardData5 error) {
        // A non-null error that is not a PaymentError makes this cast throw ClassCastException; a
        // null error throws NullPointerException at e.ordinal() below.
        PaymentError e = (PaymentError) error;

        // The ordinals tie this mapping to the declaration order of PaymentError, so inserting or
        // reordering a constant there shifts every case. Ordinals 20, 21, 38, 44 to 52, 58, 60 and
        // anything above 61 reach the default.
        switch (e.ordinal()) {
            case 0:
                return terminalError(CardErrorCode.CARD_NUMBERS_DO_NOT_MATCH_0);
            case 1:
                return terminalError(CardErrorCode.OPERATION_CANCELED_001);
            case 2:
                return terminalError(CardErrorCode.CARD_NOT_ACCEPTED_002);
            case 3:
                // The number in a code's name does not follow the ordinal: ordinal 3 gives
                // TRANSACTION_TIMEOUT_004, and ordinal 53 below gives DECLINED_BY_TERMINAL_100.
                return terminalError(CardErrorCode.TRANSACTION_TIMEOUT_004);
            case 4:
                return terminalError(CardErrorCode.LOADING_KEYS_ERROR_006);
            case 5:
                return terminalError(CardErrorCode.CARD_READING_ERROR_007);
            case 6:
                return terminalError(CardErrorCode.PUBLIC_KEYS_ERROR_008);
            case 7:
                return terminalError(CardErrorCode.INCORRECT_CARD_PROFILE_009);
            case 8:
                return terminalError(CardErrorCode.LOW_BATTERY_010);
            case 9:
                return terminalError(CardErrorCode.CONNECTION_TIME_OUT_011);
            case 10:
                return terminalError(CardErrorCode.GENERAL_FAILURE_012);
            case 11:
                return terminalError(CardErrorCode.APP_SELECTION_FAILURE_013);
            case 12:
                return terminalError(CardErrorCode.INIT_APP_FAILURE_014);
            case 13:
                return terminalError(CardErrorCode.READ_DATA_APP_FAILURE_015);
            case 14:
                return terminalError(CardErrorCode.AUTHENTICATION_FAILURE_016);
            case 15:
                return terminalError(CardErrorCode.RESTRICTIONS_FAILURE_017);
            case 16:
                return terminalError(CardErrorCode.TRM_FAILURE_018);
            case 17:
                return terminalError(CardErrorCode.VERIFICATION_METHOD_FAILURE_019);
            case 18:
                return terminalError(CardErrorCode.TERMINAL_ACTION_ANALYSIS_ERROR_020);
            case 19:
                return terminalError(CardErrorCode.CARD_ACTION_ANALYSIS_FAILURE_021);
            case 22:
                return terminalError(CardErrorCode.TRANSACTION_TERMINATED_023);
            case 23:
                return terminalError(CardErrorCode.NO_RESPONSE_TO_RESET_024);
            case 24:
                return terminalError(CardErrorCode.CARD_READING_ERROR_025);
            case 25:
                return terminalError(CardErrorCode.CARD_REMOVED_026);
            case 26:
                return terminalError(CardErrorCode.USER_OPERATION_CANCELED_027);
            case 27:
                return terminalError(CardErrorCode.NO_APPS_028);
            case 28:
                return terminalError(CardErrorCode.CARD_BLOCKED_029);
            case 29:
                return terminalError(CardErrorCode.CHIP_READ_ERROR_030);
            case 30:
                return terminalError(CardErrorCode.CARD_TIME_OUT_031);
            case 31:
                return terminalError(CardErrorCode.DUKPT_WRITE_ERROR_032);
            case 32:
                return terminalError(CardErrorCode.MK_SK_WRITE_ERROR_033);
            case 33:
                return terminalError(CardErrorCode.NOT_ALLOWED_034);
            case 34:
                return terminalError(CardErrorCode.CARD_EXPIRED_035);
            case 35:
                return terminalError(CardErrorCode.ONLY_CHIP_036);
            case 36:
                return terminalError(CardErrorCode.ONLY_STRIPE_037);
            case 37:
                return terminalError(CardErrorCode.OPERATION_CANCELED_BY_OPERATOR_038);
            case 39:
                return terminalError(CardErrorCode.OPERATION_COMPLETION_ERROR_039);
            case 40:
                return terminalError(CardErrorCode.DUPLICATE_AID_40);
            case 41:
                return terminalError(CardErrorCode.DOWNLOAD_ERROR_41);
            case 42:
                return terminalError(CardErrorCode.INSTALL_ERROR_42);
            case 43:
                return terminalError(CardErrorCode.REBOOT_ERROR_43);
            // Ordinals 53 to 56 map in sequence to the four DECLINED_BY_TERMINAL codes 100 to 103.
            case 53:
                return terminalError(CardErrorCode.DECLINED_BY_TERMINAL_100);
            case 54:
                return terminalError(CardErrorCode.DECLINED_BY_TERMINAL_101);
            case 55:
                return terminalError(CardErrorCode.DECLINED_BY_TERMINAL_102);
            case 56:
                return terminalError(CardErrorCode.DECLINED_BY_TERMINAL_103);
            case 57:
                // Ordinal 57 is reported as a server error, not a terminal error, with the same
                // ACCESS_DENIED_403 that fromStatus gives for ResponseCode ordinal 27.
                return serverError(PaymentErrorCode.ACCESS_DENIED_403);
            case 59:
                // Ordinal 59 takes its code from the host response code carried on the error. A
                // null category throws NullPointerException inside fromStatus.
                return fromStatus(e.category);
            case 61:
                // Produces the same result as fromStatus gives for ResponseCode ordinal 30.
                return serverError(PaymentErrorCode.NETWORK_CONNECTION_ERROR);
            default:
                // Unmapped ordinals still come back with category TERMINAL_ERROR_2, never as a
                // server error.
                return terminalError(CardErrorCode.UNKNOWN_ERROR_999999);
        }
    }

    public final ErrorDetail terminalError(CardErrorCode errorCode) {
        // Example: a code whose message is "Card error" and whose hint is "Try again" gives the
        // text "Card error Try again"; String.format renders a null hint as the word null.
        return new ErrorDetail(ErrorCode.TERMINAL_ERROR_2, errorCode.code,
                String.format("%s %s", errorCode.message, errorCode.hint));
    }

    public final ErrorDetail serverError(PaymentErrorCode errorCode) {
        // Built the same way as terminalError, but with category SERVER_ERROR_3 and codes from
        // PaymentErrorCode.
        return new ErrorDetail(ErrorCode.SERVER_ERROR_3, errorCode.code,
                String.format("%s %s", errorCode.message, errorCode.hint));
    }

    // cases are the ordinals of ResponseCode
    public ErrorDetail fromStatus(ResponseCode status) {
        PaymentErrorCode code;

        // Depends on the declaration order of ResponseCode in the same way; ordinals 0, 8, 16, 20
        // to 26, 28 and anything above 30 fall to UNKNOWN.
        switch (status.ordinal()) {
            case 1:
                code = PaymentErrorCode.DECLINED_BY_HOST_011;
                break;
            case 2:
                code = PaymentErrorCode.ISSUER_UNAVAILABLE_012;
                break;
            case 3:
                code = PaymentErrorCode.UNKNOWN_SESSION_031;
                break;
            case 4:
                code = PaymentErrorCode.INVALID_AMOUNT_023;
                break;
            case 5:
                code = PaymentErrorCode.INVALID_MESSAGE_FORMAT_030;
                break;
            case 6:
                code = PaymentErrorCode.UNKNOWN_LOGIN_040;
                break;
            case 7:
                code = PaymentErrorCode.INACTIVE_LOGIN_042;
                break;
            case 9:
                code = PaymentErrorCode.ACTIVATION_BLOCKED_101;
                break;
            case 10:
                code = PaymentErrorCode.ERROR_SENDING_ACTIVATION_CODE_102;
                break;
            case 11:
                code = PaymentErrorCode.INVALID_ACTIVATION_CODE_103;
                break;
            case 12:
                code = PaymentErrorCode.EXPIRED_ACTIVATION_CODE_104;
                break;
            case 13:
                code = PaymentErrorCode.INACTIVE_LOGIN_ACTIVATION_105;
                break;
            case 14:
                code = PaymentErrorCode.UNKNOWN_TERMINAL_130;
                break;
            case 15:
                code = PaymentErrorCode.TERMINAL_IN_OTHER_MERCHANT_131;
                break;
            case 17:
                code = PaymentErrorCode.UNKNOWN_TOKEN_170;
                break;
            case 18:
                code = PaymentErrorCode.TOKEN_EXPIRED_171;
                break;
            case 19:
                code = PaymentErrorCode.NEED_LAST_OPERATION_STATUS_223;
                break;
            case 27:
                code = PaymentErrorCode.ACCESS_DENIED_403;
                break;
            case 29:
                code = PaymentErrorCode.UNKNOWN_SERVER;
                break;
            case 30:
                code = PaymentErrorCode.NETWORK_CONNECTION_ERROR;
                break;
            default:
                code = PaymentErrorCode.UNKNOWN;
                break;
        }
        // Every ResponseCode, the default included, ends up as a SERVER_ERROR_3 detail.
        return serverError(code);
    }

}
