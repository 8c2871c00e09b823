/*
 * Gson-mapped holder for a host reply: the terminal's external id, the result code and the result
 * text.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class HostResponse2 {

    @SerializedName("TerminalExternalId")
    @FieldSerialization
    public String terminalExternalId;

    @SerializedName("HostResultCode")
    @FieldSerialization
    public String hostResultCode;

    @SerializedName("HostResultString")
    @FieldSerialization
    public String hostResultString;
}
