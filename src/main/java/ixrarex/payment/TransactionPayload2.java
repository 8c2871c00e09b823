package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionPayload2 extends ResultResponse {
    /**
     * Serialized under the JSON key transaction.
     */
    @FieldSerialization
    @SerializedName("transaction")
    private final TransactionRecord2 transaction;

    public TransactionPayload2(ResultData2 result, TransactionRecord2 transaction) {
        super(result);
        this.transaction = transaction;
    }
}
