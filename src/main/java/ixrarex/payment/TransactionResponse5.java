package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponse5 {
    @SerializedName("@nm")
    @Exposed
    private String displayName;
    /**
     * Primitive fields such as rtp, readerNumber, rgid and receiptNumber stay 0 when their key is
     * absent, and booleans stay false. A missing value therefore cannot be told apart from a real
     * zero or false.
     */
    @SerializedName("RTP")
    @Exposed
    private long rtp;
    @SerializedName("HostResponseCode")
    @Exposed
    private String hostResponseCode;

    @SerializedName("AuthCode")
    @Exposed
    private String authCode;
    @SerializedName("Type")
    @Exposed
    private String type;
    @SerializedName("Name")
    @Exposed
    private String name;
    @SerializedName("RRN")
    @Exposed
    private String rrn;
    @SerializedName("ReaderNumber")
    @Exposed
    private long readerNumber;
    @SerializedName("ReaderAddress")
    @Exposed
    private String readerAddress;
    @SerializedName("TypeCard")
    @Exposed
    private String typeCard;
    @SerializedName("CardHolderName")
    @Exposed
    private String cardHolderName;
    @SerializedName("TerminalExternalId")
    @Exposed
    private String terminalExternalId;
    @SerializedName("MerchantAddress")
    @Exposed
    private String merchantAddress;
    @SerializedName("MerchantInn")
    @Exposed
    private String merchantInn;
    @SerializedName("HostResultStr")
    @Exposed
    private String hostResultStr;
    @SerializedName("TerminalReceipt")
    @Exposed
    private String terminalReceipt;
    @SerializedName("ExpDate")
    @Exposed
    private String expDate;
    @SerializedName("PinKsn")
    @Exposed
    private String pinKsn;
    @SerializedName("AppLabel")
    @Exposed
    private String appLabel;
    @SerializedName("TrackData")
    @Exposed
    private String trackData;
    /**
     * Parsed as a nested InvoiceData object, so the JSON value must be an object or null rather
     * than a string.
     */
    @SerializedName("MacData")
    @Exposed
    private InvoiceData macData;
    @SerializedName("MerchantExternalId")
    @Exposed
    private String merchantExternalId;
    @SerializedName("TrackLen")
    @Exposed
    private String trackLen;

    @SerializedName("MerchantWeb")
    @Exposed
    private String merchantWeb;
    @SerializedName("HasTerminalReceipt")
    @Exposed
    private boolean hasTerminalReceipt;

    @SerializedName("MerchantPhone")
    @Exposed
    private String merchantPhone;

    /**
     * Stays null when the key is missing. An empty JSON array gives an empty array, not null.
     */
    @SerializedName("AvailableTerminalIDs")
    @Exposed
    private long[] availableTerminalIds;

    @SerializedName("@type")
    @Exposed
    private String objectType;

    /**
     * Null when "Details" is absent. getDetails returns this same list, so changes made through it
     * alter this response.
     */
    @SerializedName("Details")
    @Exposed
    private List<DetailItem> details;

    @SerializedName("MerchantAdditionalName")
    @Exposed
    private String merchantAdditionalName;
    @SerializedName("Rgid")
    @Exposed
    private long rgid;
    @SerializedName("PinEntry")
    @Exposed
    private boolean pinEntry;
    @SerializedName("ACD")
    @Exposed
    private String acdCode;
    @SerializedName("TerminalName")
    @Exposed
    private String terminalName;
    @SerializedName("PinData")
    @Exposed
    private String pinData;
    @SerializedName("HostResultCode")
    @Exposed
    private String hostResultCode;
    @SerializedName("CardMethod")
    @Exposed
    private String cardMethod;
    @SerializedName("DiscretionaryData")
    @Exposed
    private String discretionaryData;
    @SerializedName("FwVersion")
    @Exposed
    private String fwVersion;
    @SerializedName("SN")
    @Exposed
    private String sn;
    @SerializedName("AppId")
    @Exposed
    private String appId;
    @SerializedName("FALLBACK")
    @Exposed
    private boolean fallback;
    @SerializedName("ReceiptNumber")
    @Exposed
    private long receiptNumber;
    @SerializedName("MerchantName")
    @Exposed
    private String merchantName;
    @SerializedName("MerchantId")
    @Exposed
    private String merchantId;
    @SerializedName("KeyType")
    @Exposed
    private String keyType;
    @SerializedName("Tlv")
    @Exposed
    private String tlv;
    @SerializedName("PAN")
    @Exposed
    private String pan;
    @SerializedName("Status")
    @Exposed
    private String status;

    @SerializedName("MerchantAdditionalAddress")
    @Exposed
    private String merchantAdditionalAddress;
    @SerializedName("TerminalId")
    @Exposed
    private String terminalId;
    @SerializedName("Email")
    @Exposed
    private String email;
    @SerializedName("FormUrl")
    @Exposed
    private String formUrl;
    @SerializedName("KSN")
    @Exposed
    private String ksn;

    /**
     * Gson calls this no-argument constructor when it exists. Without it, Gson creates instances
     * without running any constructor.
     */
    public TransactionResponse5() {
    }

    /**
     * Only some fields have getters; the others are set by Gson but cannot be read from other
     * classes.
     */
    public List<DetailItem> getDetails() {
        return details;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getHostResultCode() {
        return hostResultCode;
    }

    public String getHostResultStr() {
        return hostResultStr;
    }

    public InvoiceData getMacData() {
        return macData;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantExternalId() {
        return merchantExternalId;
    }

    public String getMerchantInn() {
        return merchantInn;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getMerchantWeb() {
        return merchantWeb;
    }

    public String getName() {
        return name;
    }

    public String getPan() {
        return pan;
    }

    public String getReaderAddress() {
        return readerAddress;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalExternalId() {
        return terminalExternalId;
    }

    public String getType() {
        return type;
    }

    public String getTypeCard() {
        return typeCard;
    }
}
