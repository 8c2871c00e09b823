/*
 * Bundles a result's data with a close-day transaction list and reconciliation response; both
 * extra fields carry Gson serialized names and the FieldSerialization marker, and are set once in
 * the constructor.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CloseDayReport extends ResultResponse {

    public CloseDayReport(ResultData2 resultData, TransactionList transactions, ReconciliationResponse closeDayResults) {
        // The result data goes to ResultResponse; only the two close-day fields are stored here.
        super(resultData);
        this.transactions = transactions;

        this.closeDayResults = closeDayResults;
    }

    @FieldSerialization
    @SerializedName("transactions")
    private final TransactionList transactions;

    @FieldSerialization
    @SerializedName("closeDayResults")
    private final ReconciliationResponse closeDayResults;
}
