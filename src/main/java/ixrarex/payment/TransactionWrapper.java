/*
 * Adds a transaction record, written to JSON under the key "transaction", to the response data
 * passed to the parent.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionWrapper extends ResultResponse {

    @FieldSerialization
    @SerializedName("transaction")
    private final TransactionRecord transaction;

    public TransactionWrapper(ResultData2 response, TransactionRecord transaction) {
        super(response);
        this.transaction = transaction;
    }
}
