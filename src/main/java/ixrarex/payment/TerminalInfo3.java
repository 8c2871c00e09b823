package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class TerminalInfo3 {


    @Exposed
    @SerializedName("Type")
    private String type;

    @Exposed
    @SerializedName("Id")
    private String terminalId;

    @Exposed
    @SerializedName("Terminal")
    private String terminal;

    @Exposed
    @SerializedName("SerialNumber")
    private String serialNumber;

    /**
     * Maps the raw Type code to a ReaderModel2 again on every call.
     */
    public ReaderModel2 getTerminalType() {
        return ReaderModel2.fromCode(type);
    }

}
