package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The fiscal drive's exchange with the fiscal data operator, as its status reports it: how many
 * documents wait to be sent and the first of them.
 */
public class Transport {
    @FieldSerialization
    @SerializedName("state")
    private Integer state;
    @FieldSerialization
    @SerializedName("offlineDocsCount")
    private Integer offlineDocsCount;
    @FieldSerialization
    @SerializedName("firstOfflineDocNumber")
    private Integer firstOfflineDocNumber;
    @FieldSerialization
    @SerializedName("firstOfflineDocDt")
    private String firstOfflineDocDt;

    @Override
    public String toString() {
        return "state: " + state
                + ", offlineDocsCount: " + offlineDocsCount
                + ", firstOfflineDocNumber: " + firstOfflineDocNumber
                + ", firstOfflineDocDt: " + firstOfflineDocDt;
    }
}
