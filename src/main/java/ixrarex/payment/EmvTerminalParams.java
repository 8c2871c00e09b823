/*
 * Holder of terminal parameters that Gson fills from keys such as "@RID" and "LIMIT"; the getters
 * return the raw values unchanged. Every field carries FieldSerialization as well as its
 * SerializedName. Only transactionProtocol has a default, CardEntryMode3.UNKNOWN, which it keeps
 * when its key is absent; the other fields stay null. The class has no setters, so values arrive
 * only through deserialization or reflection.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmvTerminalParams {
    @FieldSerialization
    @SerializedName("@ASF")
    private String asf;
    @FieldSerialization
    @SerializedName("@T9F1D")
    private String t9f1d;
    @FieldSerialization
    @SerializedName("@PIDX")
    private String pidx;
    @FieldSerialization
    @SerializedName("@PIX")
    private String pix;
    @FieldSerialization
    @SerializedName("@RID")
    private String rid;
    @FieldSerialization
    @Deprecated
    @SerializedName("@LAV")
    private String lav;
    @FieldSerialization
    @Deprecated
    @SerializedName("@TLV")
    private String tlv;
    @FieldSerialization
    @SerializedName("@TACDF")
    private String tacdf;
    @FieldSerialization
    @SerializedName("@TACDN")
    private String tacdn;
    @FieldSerialization
    @SerializedName("@TAV")
    private String tav;
    @FieldSerialization
    @SerializedName("@TCR")
    private String tcr;
    @FieldSerialization
    @SerializedName("@TACO")
    private String taco;
    @FieldSerialization
    @SerializedName("@TC")
    private String tc;
    @FieldSerialization
    @SerializedName("@TP")
    private CardEntryMode3 transactionProtocol = CardEntryMode3.UNKNOWN;

    public String getAsf() {
        return this.asf;
    }

    /**
     * Unlike the single-value keys above, this key has no "@" prefix. It holds a list of
     * MerchantRecord entries.
     */
    @FieldSerialization
    @SerializedName("LIMIT")
    private List<MerchantRecord> limits;

    /**
     * Returns the deserialized list itself, or null when "LIMIT" was absent.
     */
    public List<MerchantRecord> getLimits() {
        return this.limits;
    }


    /**
     * Each of the three capability values below has a plain key and a ForRefund key, both spelled
     * out in full.
     */
    @FieldSerialization
    @SerializedName("TerminalTransactionQualifiers")
    private String terminalTransactionQualifiers;

    @FieldSerialization
    @SerializedName("TerminalTransactionQualifiersForRefund")
    private String terminalTransactionQualifiersForRefund;

    @FieldSerialization
    @SerializedName("EnhancedContactlessReaderCapabilities")
    private String enhancedContactlessReaderCapabilities;

    @FieldSerialization
    @SerializedName("EnhancedContactlessReaderCapabilitiesForRefund")
    private String enhancedContactlessReaderCapabilitiesForRefund;

    @FieldSerialization
    @SerializedName("TrustedPlatformModuleCapabilities")
    private String trustedPlatformModuleCapabilities;

    @FieldSerialization
    @SerializedName("TrustedPlatformModuleCapabilitiesForRefund")
    private String trustedPlatformModuleCapabilitiesForRefund;

    /**
     * Like every getter here, this returns the raw string with no parsing or checks.
     */
    public String getEnhancedContactlessReaderCapabilities() {
        return this.enhancedContactlessReaderCapabilities;
    }
    public String getEnhancedContactlessReaderCapabilitiesForRefund() {
        return this.enhancedContactlessReaderCapabilitiesForRefund;
    }
    @Deprecated
    public String getLav() {
        return this.lav;
    }

    public String getPidx() {
        return this.pidx;
    }

    public String getPix() {
        return this.pix;
    }


    public String getRid() {
        return this.rid;
    }

    public String getTacdf() {
        return this.tacdf;
    }

    public String getTacdn() {
        return this.tacdn;
    }

    public String getTaco() {
        return this.taco;
    }

    public String getTav() {
        return this.tav;
    }
    public String getTc() {
        return this.tc;
    }

    public String getTcr() {
        return this.tcr;
    }

    public String getT9f1d() {
        return this.t9f1d;
    }
    public String getTerminalTransactionQualifiers() {
        return this.terminalTransactionQualifiers;
    }

    public String getTerminalTransactionQualifiersForRefund() {
        return this.terminalTransactionQualifiersForRefund;
    }
    @Deprecated
    public String getTlv() {
        return this.tlv;
    }
    public String getTrustedPlatformModuleCapabilities() {
        return this.trustedPlatformModuleCapabilities;
    }

    public String getTrustedPlatformModuleCapabilitiesForRefund() {
        return this.trustedPlatformModuleCapabilitiesForRefund;
    }

    public CardEntryMode3 getTransactionProtocol() {
        return this.transactionProtocol;
    }
}
