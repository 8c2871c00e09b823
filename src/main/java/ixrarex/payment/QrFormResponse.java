/*
 * Gson model of a QR form response, with keys set by SerializedName. It has no setters, so the
 * values come only from deserialization and are read through the getters.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

public class QrFormResponse {
    /**
     * МидХолд
     */
    @FieldSerialization
    @SerializedName("MerchantID")
    private String merchantId;

    /**
     * ТИДХолд
     */
    @FieldSerialization
    @SerializedName("TerminalID")
    private String terminalId;

    /**
     * Мидвнешний
     */
    @FieldSerialization
    @SerializedName("MerchantExternalId")
    private String merchantExternalId;

    /**
     * ТИДВнешний
     */
    @FieldSerialization
    @SerializedName("TerminalExternalId")
    private String terminalExternalId;

    /**
     * QR в виде строки (base64)
     */
    @FieldSerialization
    @SerializedName("QrPayloadBase64")
    private String qrPayloadBase64;

    /**
     * формуВыбораQR
     */
    @FieldSerialization
    @SerializedName("FormUrl")
    private String formUrl;

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getTerminalId() {
        return this.terminalId;
    }

    public String getMerchantExternalId() {
        return this.merchantExternalId;
    }

    public String getTerminalExternalId() {
        return this.terminalExternalId;
    }

    /**
     * Returns the Base64 text as received; decoding it is left to the caller.
     */
    public String getQrPayloadBase64() {
        return this.qrPayloadBase64;
    }

    public String getFormUrl() {
        return this.formUrl;
    }
}
