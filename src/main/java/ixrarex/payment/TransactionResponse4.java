/*
 * Response body read from JSON, where each field is filled from the key named in its
 * SerializedName annotation, such as HostResultCode or RRN. With Gson, a key missing from the JSON
 * leaves its field null.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponse4 {
    
    /**
     * The host result code is read through getResultCode, not through a getter named after the
     * field.
     */
    @JsonField
    @SerializedName("HostResultCode")
    private String hostResultCode;

    @JsonField
    @SerializedName("AuthCode")
    private String authCode;

    @JsonField
    @SerializedName("RRN")
    private String rrn;

    @JsonField
    @SerializedName("HostResultStr")
    private String hostResultStr;

    @JsonField
    @SerializedName("MerchantID")
    private String merchantId;

    @JsonField
    @SerializedName("MerchantName")
    private String merchantName;

    @JsonField
    @SerializedName("MerchantAddress")
    private String merchantAddress;

    @JsonField
    @SerializedName("MerchantPhone")
    private String merchantPhone;

    @JsonField
    @SerializedName("MerchantWeb")
    private String merchantWeb;

    @JsonField
    @SerializedName("MerchantAdditionalName")
    private String merchantAdditionalName;

    @JsonField
    @SerializedName("MerchantAdditionalAddress")
    private String merchantAdditionalAddress;

    @JsonField
    @SerializedName("TerminalID")
    private String terminalId;

    @JsonField
    @SerializedName("TerminalName")
    private String terminalName;

    /**
     * The PAN, expiry date and cardholder name are kept as the strings that were sent.
     */
    @JsonField
    @SerializedName("PAN")
    private String pan;

    @JsonField
    @SerializedName("ExpDate")
    private String expDate;

    @JsonField
    @SerializedName("CardHolderName")
    private String cardHolderName;

    @JsonField
    @SerializedName("TypeCard")
    private String typeCard;

    /**
     * The TLV data is kept as one string, and nothing in this class parses it.
     */
    @JsonField
    @SerializedName("TLV")
    private String tlv;

    @JsonField
    @SerializedName("AppLabel")
    private String appLabel;

    @JsonField
    @SerializedName("AppId")
    private String appId;

    @JsonField
    @SerializedName("MerchantExternalId")
    private String merchantExternalId;

    @JsonField
    @SerializedName("TerminalExternalId")
    private String terminalExternalId;

    /**
     * MacData is a nested JSON object mapped to InvoiceData, not a string.
     */
    @JsonField
    @SerializedName("MacData")
    private InvoiceData macData;

    /**
     * Details is a JSON array mapped element by element to TransactionDetail; it stays null, not
     * empty, when the key is missing.
     */
    @JsonField
    @SerializedName("Details")
    private List<TransactionDetail> details;

    public List<TransactionDetail> getDetails() {
        return details;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return hostResultCode;
    }

    public String getHostResultStr() {
        return hostResultStr;
    }

    public InvoiceData getMacData() {
        return macData;
    }

    public String getMerchantExternalId() {
        return merchantExternalId;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalExternalId() {
        return terminalExternalId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTlv() {
        return tlv;
    }
}
