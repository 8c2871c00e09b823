/*
 * Immutable record of one card operation for reconciliation, copied field by field from a Builder.
 * The Builder's constructor takes the six values it keeps final: total amount, card number,
 * currency code, operation type, external terminal id and money-interaction type. Every other
 * builder field is public, can be assigned before the record is built, and stays null if it is
 * not. toString prints every field along with several constant entries.
 */
package ixrarex.payment;

public class ReconciliationOperationData {
    public final String checkId;
    public final TransactionType4 operationType;
    public final String cardNumber;
    public final String refNumber;
    public final String date;
    public final String time;
    public final String cardType;
    /**
     * Boxed, so it is null when the builder received null.
     */
    public final Integer currencyIsoNumericCode;
    /**
     * A primitive long, so it always holds a value, unlike the boxed bonus amounts below.
     */
    public final long totalAmount;
    public final String externalTerminalId;
    public final String externalMerchantId;
    public final String authorizationCode;
    public final String externalMerchantName;
    public final String externalMerchantAddress;
    public final String externalMerchantWeb;
    public final String externalMerchantPhone;
    public final String externalMerchantInn;
    public final String externalReaderAddress;

    /**
     * Set only by assigning the builder field; null otherwise.
     */
    public final String xlsTrxId;
    /**
     * Each bonus amount is a boxed Long and stays null unless the builder field was assigned.
     */
    public final Long debitedBonusesAmount;
    public final Long accumulatedBonusesAmount;
    public final Long bonusBalanceBeforeOperation;
    public final Long bonusBalanceAfterOperation;
    /**
     * Taken from the builder's constructor, so it is fixed when the builder is created.
     */
    public final PaymentMethod3 moneyInteractionType;

    /**
     * All fields are final, so changes made to the builder after this constructor runs do not
     * reach a record already built.
     */
    public ReconciliationOperationData(final ReconciliationOperationData.Builder builder) {
        this.checkId = builder.checkId;
        this.operationType = builder.operationType;
        this.cardNumber = builder.cardNumber;
        this.refNumber = builder.refNumber;
        this.date = builder.date;
        this.time = builder.time;
        this.cardType = builder.cardType;
        this.currencyIsoNumericCode = builder.currencyIsoNumericCode;
        this.totalAmount = builder.totalAmount;
        this.externalTerminalId = builder.externalTerminalId;
        this.externalMerchantId = builder.externalMerchantId;
        this.authorizationCode = builder.authorizationCode;
        this.externalMerchantName = builder.externalMerchantName;
        this.externalMerchantAddress = builder.externalMerchantAddress;
        this.externalMerchantWeb = builder.externalMerchantWeb;
        this.externalMerchantPhone = builder.externalMerchantPhone;
        this.externalMerchantInn = builder.externalMerchantInn;
        this.externalReaderAddress = builder.externalReaderAddress;
        this.xlsTrxId = builder.xlsTrxId;
        this.accumulatedBonusesAmount = builder.accumulatedBonusesAmount;
        this.debitedBonusesAmount = builder.debitedBonusesAmount;
        this.bonusBalanceAfterOperation = builder.bonusBalanceAfterOperation;
        this.bonusBalanceBeforeOperation = builder.bonusBalanceBeforeOperation;
        this.moneyInteractionType = builder.moneyInteractionType;
    }

    @Override
    public String toString() {
        // Several entries are constants, not fields: additionalSumm and discount always print 0,
        // pbtSbt prints false, and both second-variant merchant entries print null.
        return "ReconciliationOperationData{" +
                "checkId='" + checkId + '\'' +
                ", operationType=" + operationType +
                ", cardNumber='" + cardNumber + '\'' +
                ", refNumber='" + refNumber + '\'' +
                ", additionalSumm=" + 0L +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", cardType='" + cardType + '\'' +
                ", currencyIsoNumericCode=" + currencyIsoNumericCode +
                ", pbtSbt=" + false +
                ", totalAmount=" + totalAmount +
                ", discount=" + 0L +
                ", externalTerminalId='" + externalTerminalId + '\'' +
                ", externalMerchantId='" + externalMerchantId + '\'' +
                ", externalMerchantName='" + externalMerchantName + '\'' +
                ", externalMerchantAddress='" + externalMerchantAddress + '\'' +
                ", externalMerchantNameSecondVariant='" + (String)null + '\'' +
                ", externalMerchantAddressSecondVariant='" + (String)null + '\'' +
                ", externalMerchantWeb='" + externalMerchantWeb + '\'' +
                ", externalMerchantPhone='" + externalMerchantPhone + '\'' +
                ", externalMerchantInn='" + externalMerchantInn + '\'' +
                ", externalReaderAddress='" + externalReaderAddress + '\'' +
                ", authorizationCode='" + authorizationCode + '\'' +
                ", xlsTrxId='" + xlsTrxId + '\'' +
                ", debitedBonusesAmount=" + debitedBonusesAmount +
                ", accumulatedBonusesAmount=" + accumulatedBonusesAmount+
                ", bonusBalanceBeforeOperation=" + bonusBalanceBeforeOperation +
                ", bonusBalanceAfterOperation=" + bonusBalanceAfterOperation +
                ", moneyInteractionType=" + moneyInteractionType +
                '}';
    }

    /**
     * Collects the values for one record: the constructor fixes the required final ones, callers
     * assign the rest directly, and the builder is then passed to ReconciliationOperationData's
     * constructor.
     */
    public static class Builder {
        /**
         * Mutable fields such as this default to null when left unassigned.
         */
        public String checkId;
        public final TransactionType4 operationType;
        public final String cardNumber;
        public String refNumber;
        public String date;
        public String time;
        public String cardType;
        public final Integer currencyIsoNumericCode;
        public final long totalAmount;
        public final String externalTerminalId;
        public String externalMerchantId;
        public String externalMerchantName;
        public String externalMerchantAddress;
        public String authorizationCode;
        public String externalMerchantWeb;
        public String externalMerchantPhone;
        public String externalMerchantInn;
        public String externalReaderAddress;
        public String xlsTrxId;
        public Long accumulatedBonusesAmount;
        public Long debitedBonusesAmount;
        public Long bonusBalanceAfterOperation;
        public Long bonusBalanceBeforeOperation;
        public final PaymentMethod3 moneyInteractionType;

        /**
         * The argument order differs from the field order: the amount comes first and
         * operationType fourth, so positional calls must follow this signature.
         */
        public Builder(final long totalAmount, final String cardNumber, final Integer currencyIsoNumericCode, TransactionType4 operationType, final String externalTerminalId, final PaymentMethod3 moneyInteractionType) {
            this.totalAmount = totalAmount;
            this.cardNumber = cardNumber;
            this.currencyIsoNumericCode = currencyIsoNumericCode;
            this.operationType = operationType;
            this.externalTerminalId = externalTerminalId;
            this.moneyInteractionType = moneyInteractionType;
        }
    }
}
