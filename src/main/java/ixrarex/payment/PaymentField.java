/*
 * Enumerates 41 payment fields, each tied to a camelCase key string. getValue returns that key,
 * and copy returns the constant itself. Callers that need the key must use getValue or the name
 * field, because the enum's own name() gives the constant's identifier.
 */
package ixrarex.payment;

public enum PaymentField implements Copyable, Defaultable {
    CUSTOM_STRING("customString"),
    CUSTOM_IMAGE("customImage"),
    MERCHANT_NAME("merchantName"),
    ADDRESS("address"),
    MERCHANT_ID("merchantId"),
    TERMINAL_ID("terminalId"),
    CHECK_NUMBER("checkNumber"),
    TRANSACTION_TYPE("transactionType"),
    PAYMENT_SYSTEM_WITH_PAN("paymentSystemWithPan"),
    CARD_HOLDER_NAME("cardHolderName"),
    AMOUNT("amount"),
    TRANSACTION_FEE("transactionFee"),
    DATE_AND_TIME("dateAndTime"),
    PAYMENT_METHOD("paymentMethod"),
    RRN("rrn"),
    CARD_APPLICATION_LABEL("cardApplicationLabel"),
    APPLICATION_ID("applicationId"),
    KERNEL_VERIFICATION_RESULTS("kernelVerificationResults"),
    CDA_RESULT("cdaResult"),
    TERMINAL_VERIFICATION_RESULT("terminalVerificationResult"),
    TRANSACTION_STATUS_INFORMATION("transactionStatusInformation"),
    TRANSACTION_RESULT("transactionResult"),
    AUTHORISATION_CODE("authorisationCode"),
    AUTHORISATION_RESPONSE_CODE("authorisationResponseCode"),
    HOST_RESULT_CODE("hostResultCode"),
    HOST_RESULT_DESCRIPTION("hostResultDescription"),
    VERIFICATION_TYPE("verificationType"),
    SIGNATURE_HOLDER("signatureHolder"),
    SIGNATURE("signature"),
    SIGNATURE_UNDERLINING("signatureUnderlining"),
    SIGNATURE_HINT("signatureHint"),
    DYNAMIC_FIELDS("dynamicFields"),
    XLS_TRX_ID("xlsTrxId"),
    DEBITED_BONUSES("debitedBonuses"),
    ACTUAL_AMOUNT("actualAmount"),
    BONUS_INCOMING_REPORT_HEADER("bonusIncomingReportHeader"),
    BONUS_BALANCE_BEFORE_OPERATION("bonusBalanceBeforeOperation"),
    ACCUMULATED_BONUSES("accumulatedBonuses"),
    DEBITED_BONUSES_REPORT("debitedBonusesReport"),
    BONUS_BALANCE_AFTER_OPERATION("bonusBalanceAfterOperation"),
    BONUS_RETURNS_REPORT_HEADER("bonusReturnsReportHeader"),
    ;

    /**
     * This field is distinct from Enum's name() method. For example, MERCHANT_ID.name is
     * "merchantId", while MERCHANT_ID.name() is "MERCHANT_ID".
     */
    public final String name;

    PaymentField(final String name) {
        this.name = name;
    }

    @Override
    public Object getValue() {
        // Returns the key string as an Object, not the constant.
        return name;
    }

    @Override
    public Object copy() {
        // Enum constants are singletons, so the constant itself serves as its copy.
        return this;
    }
}
