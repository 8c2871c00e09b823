/*
 * Wraps a list of HostResult entries that Gson serialises under the JSON key reconciliationResult;
 * the constructor stores the given list without copying it.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReconciliationResponse {
    public ReconciliationResponse(ArrayList<HostResult> reconciliationResults) {
        this.reconciliationResults = reconciliationResults;
    }

    @FieldSerialization @SerializedName(value = "reconciliationResult")
    private final ArrayList<HostResult> reconciliationResults;
}
