package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The original operation that a refund or reversal refers to.
 */
public class ParentTransactionDto {

    @SerializedName("operationId")
    @FieldSerialization
    private final String operationId;

    @SerializedName("operationNumber")
    @FieldSerialization
    private final Integer operationNumber;

    @SerializedName("operationDate")
    @FieldSerialization
    private final String operationDate;

    public ParentTransactionDto(String operationId, Integer operationNumber, String operationDate) {
        this.operationId = operationId;
        this.operationNumber = operationNumber;
        this.operationDate = operationDate;
    }
}
