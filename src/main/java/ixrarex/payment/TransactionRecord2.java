/*
 * Transaction record whose fields are all final and set once in the constructor. Gson maps each
 * field to and from JSON under its SerializedName key, and each field also carries
 * FieldSerialization. Boxed types let any field hold null, which Gson also leaves in place for a
 * key that is absent when reading.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionRecord2 {

    @FieldSerialization
    @SerializedName("terminalId")
    private final Integer terminalId;

    @FieldSerialization
    @SerializedName("operationDay")
    private final Integer operationDay;

    @FieldSerialization
    @SerializedName("transactionNumber")
    private final Integer transactionNumber;

    @FieldSerialization
    @SerializedName("reversible")
    private final Boolean reversible;

    @FieldSerialization
    @SerializedName("refundable")
    private final Boolean refundable;

    @FieldSerialization
    @SerializedName("externalTerminalId")
    private final String externalTerminalId;

    /**
     * Kept as a plain string; this class does no date parsing.
     */
    @FieldSerialization
    @SerializedName("dateTime")
    private final String dateTime;

    @FieldSerialization
    @SerializedName("merchantName")
    private final String merchantName;

    /**
     * Card-specific details, written as a nested JSON object under instrumentSpecificData.
     */
    @FieldSerialization
    @SerializedName("instrumentSpecificData")
    private final CardTransactionInfo instrumentSpecificData;
    public TransactionRecord2(Integer terminalId, Integer operationDay, Integer transactionNumber, Boolean reversible,
                             Boolean refundable, String externalTerminalId, String dateTime, String merchantName,
                             CardTransactionInfo instrumentSpecificData) {
        this.terminalId = terminalId;
        this.operationDay = operationDay;
        this.transactionNumber = transactionNumber;
        this.reversible = reversible;
        this.refundable = refundable;
        this.externalTerminalId = externalTerminalId;
        this.dateTime = dateTime;
        this.merchantName = merchantName;
        this.instrumentSpecificData = instrumentSpecificData;
    }
}
