/*
 * A result response that carries a transaction list and a summary total, which Gson serializes
 * under the keys transactions and total, on top of the data passed to ResultResponse.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TransactionsResponse extends ResultResponse {
    @FieldSerialization
    @SerializedName("transactions")
    private final TransactionList transactions;

    @FieldSerialization
    @SerializedName("total")
    private final SummaryReport total;

    public TransactionsResponse(ResultData2 data, TransactionList transactions, SummaryReport total) {
        super(data);
        this.transactions = transactions;
        this.total = total;
    }
}
