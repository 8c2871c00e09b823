/*
 * A report record holding a count as a string and an amount as a long, which Gson reads from the
 * JSON keys Count and Amount.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CountAmountRecord extends ReportRecord {

    @FieldSerialization
    @SerializedName("Count")
    private String count;

    @FieldSerialization
    @SerializedName("Amount")
    private long amount;

    public long getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }
}
