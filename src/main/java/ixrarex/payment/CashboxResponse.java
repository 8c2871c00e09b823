/*
 * Data holder filled from JSON through the SerializedName keys, carrying cashbox status, a
 * document, a protocol number and a version string.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class CashboxResponse {
    @JsonField
    @SerializedName("cashboxStatus")
    private FiscalRegisterInfo cashboxStatus;
    @JsonField
    @SerializedName("document")
    private SessionResponse document;
    /**
     * protocol and version have no getters; within this class only toString reads them.
     */
    @JsonField
    @SerializedName("protocol")
    private Integer protocol;
    @JsonField
    @SerializedName("version")
    private String version;

    public FiscalRegisterInfo getCashboxStatus() {
        return cashboxStatus;
    }

    public SessionResponse getDocument() {
        return document;
    }

    @Override
    public String toString() {
        // Null parts print as the word null, and a line break is placed before the document text.
        return "cashboxStatus: " + (cashboxStatus == null ? null : cashboxStatus.toString())
                + ", document: " + "\n" + (document == null ? null : document.toString())
                + ", protocol: " + protocol
                + ", version: " + version;
    }
}
