/*
 * Gson fills this model from a JSON answer, taking each private field from the key named in its
 * SerializedName. Callers read the fields only through the getters. Any key absent from the JSON
 * leaves its field null, so every getter may return null. The card details and the slip arrive as
 * nested JSON objects, which Gson builds into FiscalCardInfo and Slip.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The answer to a register request: the operation's identifiers, its card details and the slip to
 * print.
 */
public class PrintResult extends OperationModel {

    @FieldSerialization
    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * This is an Integer rather than an int, so a missing id reads as null instead of 0.
     */
    @FieldSerialization
    @SerializedName("TransactionId")
    private Integer transactionId;

    /**
     * Gson parses this key with the date format of the Gson instance that reads the answer.
     */
    @FieldSerialization
    @SerializedName("TransactionDate")
    private Date transactionDate;

    @FieldSerialization
    @SerializedName("AuthCode")
    private String authorizationCode;

    @FieldSerialization
    @SerializedName("TerminalId")
    private String terminalId;

    @FieldSerialization
    @SerializedName("MerchantId")
    private String merchantId;

    @FieldSerialization
    @SerializedName("BatchNumber")
    private String batchNumber;

    @FieldSerialization
    @SerializedName("ReceiptNumber")
    private String receiptNumber;

    @FieldSerialization
    @SerializedName("OperationNumber")
    private String operationNumber;

    @FieldSerialization
    @SerializedName("AdditionalData")
    private String additionalData;

    @FieldSerialization
    @SerializedName("CardInfo")
    private FiscalCardInfo cardInfo;

    /**
     * This is null when the answer carries no slip, so check it before getContent.
     */
    @FieldSerialization
    @SerializedName("Slip")
    private Slip slip;

    /** A dynamic QR payment's code: the QR as a Base64 string (QrFormResponse's QrPayloadBase64). */
    @FieldSerialization
    @SerializedName("QrPayloadBase64")
    private String qrPayloadBase64;

    public String getCardNumber() {
        return cardNumber;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public FiscalCardInfo getCardInfo() {
        return cardInfo;
    }

    public Slip getSlip() {
        return slip;
    }

    public String getQrPayloadBase64() {
        return qrPayloadBase64;
    }

    /**
     * The slip's printable text, Base64-encoded.
     */
    public static class Slip {

        /**
         * Decode this Base64 string before printing it.
         */
        @FieldSerialization
        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }
    }
}
