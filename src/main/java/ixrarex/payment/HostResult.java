package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * One host's answer to closing the day, as the external application receives it in a
 * CloseDayReport: the host's result code and text, and the terminal it concerns.
 */
public class HostResult {

    @FieldSerialization
    @SerializedName("hostResultCode")
    private final String hostResultCode;

    @FieldSerialization
    @SerializedName("hostResultString")
    private final String hostResultString;

    @FieldSerialization
    @SerializedName("terminalExternalId")
    private final String terminalExternalId;

    public HostResult(String hostResultCode, String hostResultString, String terminalExternalId) {
        this.hostResultCode = hostResultCode;
        this.hostResultString = hostResultString;
        this.terminalExternalId = terminalExternalId;
    }
}
