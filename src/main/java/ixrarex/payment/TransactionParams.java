/*
 * Carries the merchant, terminal, batch, receipt, amount, currency, card and cardholder data of a
 * transaction. The full constructor sets every field except bankData. The builder constructor
 * keeps only the terminal id and bankData and leaves every other field null. Only terminalId and
 * bankData carry FieldSerialization.
 */
package ixrarex.payment;

public class TransactionParams {

    public final String merchantName;
    public final String merchantId;
    @FieldSerialization
    public final String terminalId;
    /** A cash refund's bank data (RefundRegisterRequest3, as the PIData's extra part). */
    @FieldSerialization
    public String bankData;
    public final Integer batchNumber;
    public final String receiptNumber;
    public final Integer amountLimit;
    public final String currencyCode;
    public final ReaderModel2 inputInfo;
    public final String cardNumber;
    public final String authCode;
    public final CardBrand cardType;
    public final CardholderInfo cardholderInfo;

    /**
     * bankData is not a parameter here and stays null unless it is assigned later, which is
     * possible because that field is not final.
     */
    public TransactionParams(String merchantName,
                             String merchantId,
                             String terminalId,
                             Integer batchNumber,
                             String receiptNumber,
                             Integer amountLimit,
                             String currencyCode,
                             ReaderModel2 inputInfo,
                             String cardNumber,
                             String authCode,
                             CardBrand cardType,
                             CardholderInfo cardholderInfo) {
        this.merchantName = merchantName;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.batchNumber = batchNumber;
        this.receiptNumber = receiptNumber;
        this.amountLimit = amountLimit;
        this.currencyCode = currencyCode;
        this.inputInfo = inputInfo;
        this.cardNumber = cardNumber;
        this.authCode = authCode;
        this.cardType = cardType;
        this.cardholderInfo = cardholderInfo;
    }


    /** The cash refund's form (RefundRegisterRequest3): its terminal and bank data only. */
    public TransactionParams(Builder builder) {
        // Delegating first leaves bankData null until the next line assigns it.
        this(null, null, builder.terminalId, null, null, null, null, null, null, null, null, null);
        this.bankData = builder.bankData;
    }

    public static class Builder {
        public String terminalId;
        public String bankData;

        /**
         * build works with either field unset, and the resulting params then hold null for that
         * field.
         */
        public TransactionParams build() {
            return new TransactionParams(this);
        }
    }
}
