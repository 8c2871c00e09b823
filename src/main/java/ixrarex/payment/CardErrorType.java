/*
 * Maps each card, reader and device error to a message string resource and its PaymentError code.
 * The static methods turn a PaymentError into user-facing text. getErrorMessage is the entry
 * point: it handles network errors, then hands off to buildMessage. buildMessage picks a layout
 * from the ordinal of the error's source. It either composes the text from the error code and host
 * answer fields, or looks up the matching constant's message resource. Every method casts its
 * CardData5 argument to PaymentError, so the argument must be a PaymentError instance or a
 * ClassCastException is thrown.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public enum CardErrorType {

    /**
     * Each constant pairs a message resource with a PaymentError. Several constants share one
     * message, for example the three non-reversal declines all use card_decline.
     */
    PAN_EQUALS(R.string.original_pan_error, PaymentError.PAN_EQULSE),
    EXP_DATE(R.string.extd_error, PaymentError.EXP_DATE),
    MANDATORY_CHIP(R.string.mandatory_chip_error, PaymentError.MANDATORY_CHIP),
    ACCEPT_CHIP_CARD(R.string.magnetic_only_error, PaymentError.ACCEPT_CHIP_CARD),
    EMV_PIN_CANCEL(R.string.emv_pin_cancel, PaymentError.EMV_PIN_CANCEL),
    NOT_ACCEPTED(R.string.not_accepted_error, PaymentError.NOT_ACCEPTED),
    RETURNED_BY_TIMEOUT(R.string.returned_by_timeout, PaymentError.RETURNED_BY_TIMEOUT),

    TPK_ACCESS(R.string.tpk_access_error, PaymentError.TPK_ACCESS),
    CHIP_ACCESS(R.string.transaction_access_error, PaymentError.CHIP_ACCESS),
    PUBLIC_KEY_LOADING(R.string.public_key_loading_error, PaymentError.PUBLIC_KEY_LOADING),
    AIDS_LOADING(R.string.aids_loading_error, PaymentError.AIDS_LOADING),
    BATTERY_TOO_LOW(R.string.battery_too_low_error, PaymentError.BATTERY_TOO_LOW),
    TIME_OUT(R.string.reader_time_out_error, PaymentError.TIME_OUT),
    GENERAL_FAILURE(R.string.general_failure_error, PaymentError.GENERAL_FAILURE),

    APPLICATION_SELECTION_FAILURE(R.string.application_selection_failure, PaymentError.APPLICATION_SELECTION_FAILURE),
    INITIATE_APPLICATION_PROCESSING_FAILURE(R.string.initiate_application_processing_failure, PaymentError.INITIATE_APPLICATION_PROCESSING_FAILURE),
    READ_APPLICATION_DATA_FAILURE(R.string.read_application_data_failure, PaymentError.READ_APPLICATION_DATA_FAILURE),
    OFFLINE_DATA_AUTHENTICATION_FAILURE(R.string.offline_data_authentication_failure, PaymentError.OFFLINE_DATA_AUTHENTICATION_FAILURE),
    PROCESS_RESTRICTIONS_FAILURE(R.string.process_restrictions_failure, PaymentError.PROCESS_RESTRICTIONS_FAILURE),
    TERMINAL_RISK_MANAGEMENT_FAILURE(R.string.terminal_risk_management_failure, PaymentError.TERMINAL_RISK_MANAGEMENT_FAILURE),
    CARDHOLDER_VERIFICATION_METHOD_FAILURE(R.string.cardholder_verification_method_failure, PaymentError.CARDHOLDER_VERIFICATION_METHOD_FAILURE),
    TERMINAL_ACTION_ANALYSIS_FAILURE(R.string.terminal_action_analysis_failure, PaymentError.TERMINAL_ACTION_ANALYSIS_FAILURE),
    CARD_ACTION_ANALYSIS_FAILURE(R.string.card_action_analysis_failure, PaymentError.CARD_ACTION_ANALYSIS_FAILURE),
    COMPLETION_FAILURE(R.string.completion_failure, PaymentError.COMPLETION_FAILURE),
    TRANSACTION_TERMINATED(R.string.transaction_terminated, PaymentError.TRANSACTION_TERMINATED),
    NO_ANSWER_TO_RESET(R.string.no_answer_to_reset, PaymentError.NO_ANSWER_TO_RESET),
    SWIPED_READ_FAILURE(R.string.read_failure, PaymentError.SWIPED_READ_FAILURE),

    CARD_REMOVED(R.string.card_removed, PaymentError.CARD_REMOVED),
    USER_CANCELLED(R.string.user_cancelled, PaymentError.USER_CANCELLED),
    NO_SUPPORTED_APPLICATIONS(R.string.card_error_no_supported_applications, PaymentError.NO_SUPPORTED_APPLICATIONS),
    CARD_BLOCKED(R.string.card_blocked, PaymentError.CARD_BLOCKED),
    CHIP_READ_FAILURE(R.string.chip_read_failure, PaymentError.CHIP_READ_FAILURE),
    USER_TIME_OUT(R.string.user_time_out, PaymentError.USER_TIME_OUT),
    DUKPT_KEY_FAILURE(R.string.dukpt_key_failure, PaymentError.DUKPT_KEY_FAILURE),
    MKSK_KEY_FAILURE(R.string.mksk_key_failure, PaymentError.MKSK_KEY_FAILURE),
    NOT_ALLOWED(R.string.error_not_allowed, PaymentError.NOT_ALLOWED),
    ERROR_PIN_BY_PASS(R.string.emv_pin_cancel, PaymentError.ERROR_PIN_BY_PASS),

    DECLINE_REVERSAL(R.string.card_decline_reversal, PaymentError.DECLINE_REVERSAL),
    DECLINE_REVERSAL_CAPTURE(R.string.card_decline, PaymentError.DECLINE_REVERSAL_CAPTURE),
    DECLINE_CAPTURE(R.string.card_decline, PaymentError.DECLINE_CAPTURE),
    DECLINE_NO_REQUIRED(R.string.card_decline, PaymentError.DECLINE_NO_REQUIRES),

    TIMEOUT_ENTERING_PIN(R.string.card_error_enter_pin_timeout, PaymentError.TIMEOUT_ENTERING_PIN),
    NOT_SUPPORTED_CVM_TYPE(R.string.card_error_not_supported_cvm_type, PaymentError.NOT_SUPPORTED_CVM_TYPE),
    TRANSACTION_LIMIT_EXCEEDED(R.string.card_error_transaction_limit_exceeded, PaymentError.TRANSACTION_LIMIT_EXCEEDED),
    ENTER_PIN_DISPLAY_ERROR(R.string.card_error_pin_form_display_error, PaymentError.ENTER_PIN_DISPLAY_ERROR),
    ENTER_PIN_INTERNAL_ERROR(R.string.card_error_enter_pin_internal_error, PaymentError.ENTER_PIN_INTERNAL_ERROR),

    // Device errors
    DEVICE_NFC_DISABLED(R.string.nfc_disabled_error, PaymentError.DEVICE_NFC_DISABLED),
    DEVICE_NFC_ABSENT(R.string.nfc_absent_error, PaymentError.DEVICE_NFC_ABSENT),
    MAGSTRIPE_MODE_NOT_SUPPORTED(R.string.card_error_magstripe_mode_not_supported, PaymentError.MAGSTRIPE_MODE_NOT_SUPPORTED),

    UNKNOWN(R.string.unknown_error, PaymentError.UNKNOWN);

    /**
     * String resource shown for this error.
     */
    public final int messageResId;
    /**
     * PaymentError that buildMessage matches against when looking up the message.
     */
    public final PaymentError errorCode;

    CardErrorType(int messageResId, PaymentError errorCode) {
        this.messageResId = messageResId;
        this.errorCode = errorCode;
    }

    /**
     * Network connection errors always get the fixed network message, whatever their source. All
     * other errors are built as if the card was not swiped.
     */
    public static String getErrorMessage(CardData5 error) {
        if (((PaymentError) error).category == ResponseCode.NETWORK_CONNECTION_ERROR) {
            return AppBase.getResourceString(R.string.error_network_connection);
        }

        return buildMessage(error, false);
    }

    /**
     * Sources with ordinal 0, 3 or 4 get the code and host-answer layout. Ordinal 2 gets either
     * the offline-decline text or the message of the matching constant. Any other ordinal returns
     * an empty string.
     */
    public static String buildMessage(CardData5 error, boolean isSwiped) {
        String message = "";

        // The message layout depends on the position of the error source
        int source = ((PaymentError) error).source.ordinal();
        if (source == 0 || source == 3 || source == 4) {
            message = buildDefaultMessage(error);
        } else if (source == 2) {
            // The four decline errors get composed text here, so they never reach the constant
            // lookup below.
            boolean isOffline = error == PaymentError.DECLINE_CAPTURE || error == PaymentError.DECLINE_NO_REQUIRES || error == PaymentError.DECLINE_REVERSAL || error == PaymentError.DECLINE_REVERSAL_CAPTURE;

            if (isOffline) {
                if (isSwiped) {
                    String swiped = AppBase.getResourceString(R.string.card_read_successful);
                    String notAuthorised = AppBase.getResourceString(R.string.not_authorized);
                    String declinedOffline = AppBase.getResourceString(R.string.card_error_declined_offline);
                    // Swiped card: three resource texts, one per line.
                    message = String.format("%s\n%s\n%s", swiped, notAuthorised, declinedOffline);
                } else {
                    String codeValue = ((PaymentError) error).codeValue;
                    String extra1 = ((PaymentError) error).extra1;
                    StringBuilder number = new StringBuilder(AppBase.getResourceString(R.string.declined_by_host_not_authorized));

                    // The host answer line is added only when extra1 has text. hostAnswerText
                    // itself then decides whether extra2 is appended.
                    if (DialogUtils.hasText(codeValue)) {
                        number.append("\n");
                        number.append(errorDetailText(error));
                    }

                    if (DialogUtils.hasText(extra1)) {
                        number.append("\n");
                        number.append(hostAnswerText(error));
                    }

                    message = number.toString();
                }
            } else {
                // Linear search in declaration order; the first constant whose errorCode is this
                // error supplies the message.
                for (CardErrorType errorType : values()) {
                    if (errorType.errorCode == error) {
                        if (errorType == NO_SUPPORTED_APPLICATIONS) {
                            // This error is shown under the initiate-processing failure text, on a
                            // second line.
                            message = String.format("%s\n%s", AppBase.getResourceString(R.string.initiate_application_processing_failure), AppBase.getResourceString(errorType.messageResId));
                        } else {
                            message = AppBase.getResourceString(errorType.messageResId);
                        }
                        return message;
                    }
                }
                // Reached only when no constant carries this error; the unknown-error text is
                // used.
                message = AppBase.getResourceString(UNKNOWN.messageResId);
            }
        }
        return message;
    }

    public static String hostAnswerText(CardData5 error) {
        String extra1 = ((PaymentError) error).extra1;
        String extra2 = ((PaymentError) error).extra2;
        String hostAnswer = AppBase.getResourceString(R.string.host_answer);
        // With extra1 "05" and extra2 "Declined" this gives "<host answer> 05: Declined". Without
        // text in extra2 it gives "<host answer> 05".
        return DialogUtils.hasText(extra2) ? String.format("%s %s: %s", hostAnswer, extra1, extra2) : String.format("%s %s", hostAnswer, extra1);
    }

    /**
     * Gives an empty string when there is no code text and extra2 is null. The code line is
     * skipped when codeValue has no text, but the host line is added whenever extra2 is non-null.
     * The result can then start with a newline.
     */
    public static String buildDefaultMessage(CardData5 error) {
        StringBuilder message = new StringBuilder();

        if (DialogUtils.hasText(((PaymentError) error).codeValue)) {
            message.append(errorDetailText(error));
        }

        if (((PaymentError) error).extra2 != null) {
            message.append("\n");
            message.append(hostAnswerText(error));
        }
        return message.toString();
    }

    public static String errorDetailText(CardData5 error) {
        String errorCode = ((PaymentError) error).codeValue;
        String errorMessage = ((PaymentError) error).message;
        // Code "E12" with message "Timeout" gives "E12: Timeout". Without a message, only "E12" is
        // returned.
        return DialogUtils.hasText(errorMessage) ? String.format("%s: %s", errorCode, errorMessage) : errorCode;
    }
}
