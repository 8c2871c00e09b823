/*
 * A Gson-mapped filter for querying operations. It holds date-time and amount bounds, an operation
 * day, transaction types and card, RRN, terminal and currency fields. The class has no setters and
 * no constructor of its own, so its values arrive only through Gson or reflection, and each getter
 * returns its field as it is.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OperationFilter {
    /**
     * The date-time bounds are kept as strings; this class neither parses nor checks their format.
     */
    @SerializedName("dateTimeMin")
    @FieldSerialization
    private String dateTimeMin;
    @SerializedName("dateTimeMax")
    @FieldSerialization
    private String dateTimeMax;
    /**
     * The amount bounds are boxed Longs, so null means no bound was given; Gson leaves a field
     * null when its key is missing.
     */
    @SerializedName("amountMin")
    @FieldSerialization
    private Long amountMin;
    @SerializedName("amountMax")
    @FieldSerialization
    private Long amountMax;
    @SerializedName("operationDay")
    @FieldSerialization
    private Integer operationDay;
    /**
     * The list getter returns this list itself, so a caller's changes alter the filter.
     */
    @SerializedName("transactionTypes")
    @FieldSerialization
    private ArrayList<OperationType3> transactionTypes;

    @SerializedName("cardholderName")
    @FieldSerialization
    private String cardholderName;

    @SerializedName("cardPan")
    @FieldSerialization
    private String cardPan;

    @SerializedName("cardExpireDate")
    @FieldSerialization
    private String cardExpireDate;

    @SerializedName("rrn")
    @FieldSerialization
    private String rrn;

    @SerializedName("terminalId")
    @FieldSerialization
    private String terminalId;

    @SerializedName("currency")
    @FieldSerialization
    private String currency;


    public String getDateTimeMin() {
        return dateTimeMin;
    }

    public String getDateTimeMax() {
        return dateTimeMax;
    }

    public Long getAmountMin() {
        return amountMin;
    }

    public Long getAmountMax() {
        return amountMax;
    }

    public Integer getOperationDay() {
        return operationDay;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getCardPan() {
        return cardPan;
    }

    public String getCardExpireDate() {
        return cardExpireDate;
    }

    public ArrayList<OperationType3> getTransactionTypes() {
        return transactionTypes;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getCurrency() {
        return currency;
    }
}
