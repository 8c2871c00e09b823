package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The request part of what goes to the cashbox: the protocol version, the mode, the terminal and
 * the fiscal document with its tags.
 */
public class FiscalRequest {
    @FieldSerialization
    @SerializedName("protocol")
    private Integer protocolVersion;

    @FieldSerialization
    @SerializedName("mode")
    private Integer mode;

    @FieldSerialization
    @SerializedName("document")
    private FiscalDocument document;

    @FieldSerialization
    @SerializedName("terminalId")
    private String terminalId;

    public void setProtocolVersion(Integer protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setDocument(FiscalDocument document) {
        this.document = document;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }
}
