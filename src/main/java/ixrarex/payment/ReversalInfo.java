/*
 * Reversal fields of a session, mapped by Gson from the JSON keys named below and read only
 * through getters. The fields are boxed, so a key missing from the response leaves its value null
 * and callers must allow for that. ResultHandler copies most of them into the transaction.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public abstract class ReversalInfo extends SessionBase {

    @FieldSerialization
    @SerializedName("AutoReversible")
    private Boolean autoReversible;

    @FieldSerialization
    @SerializedName("Reversible")
    private Boolean reversible;

    @FieldSerialization
    @SerializedName("ReversalAvailabilityLimit")
    private Integer reversalAvailabilityLimit;

    /**
     * Kept as raw strings; nothing here parses them into times.
     */
    @FieldSerialization
    @SerializedName("ReversalAvailabilityStartingPoint")
    private String reversalAvailabilityStartingPoint;

    @FieldSerialization
    @SerializedName("ReversalAvailabilityStartingPointGMT")
    private String reversalAvailabilityStartingPointGMT;

    public Boolean getAutoReversible() {
        return autoReversible;
    }

    public Integer getReversalAvailabilityLimit() {
        return reversalAvailabilityLimit;
    }

    public String getReversalAvailabilityStartingPoint() {
        return reversalAvailabilityStartingPoint;
    }

    public String getReversalAvailabilityStartingPointGMT() {
        return reversalAvailabilityStartingPointGMT;
    }

    public Boolean getReversible() {
        return reversible;
    }

}
