/*
 * Gson model of a transaction response: each field is filled from the JSON key named in its
 * SerializedName, and getters expose only some of the fields. A key absent from the JSON leaves an
 * object field null and a primitive field 0 or false, so a missing number cannot be told apart
 * from a real zero.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionResponse5 {
    @SerializedName("@nm")
    @FieldSerialization
    private String displayName;
    @SerializedName("RTP")
    @FieldSerialization
    private long rtp;
    /**
     * HostResponseCode is a separate key from HostResultCode further down; getHostResultCode
     * returns only the latter, and this field has no getter.
     */
    @SerializedName("HostResponseCode")
    @FieldSerialization
    private String hostResponseCode;

    @SerializedName("AuthCode")
    @FieldSerialization
    private String authCode;
    @SerializedName("Type")
    @FieldSerialization
    private String type;
    @SerializedName("Name")
    @FieldSerialization
    private String name;
    @SerializedName("RRN")
    @FieldSerialization
    private String rrn;
    /**
     * This is a long here, while PaymentRequest2 sends readerNumber as a String; a non-numeric
     * JSON value makes Gson fail to parse the response.
     */
    @SerializedName("ReaderNumber")
    @FieldSerialization
    private long readerNumber;
    @SerializedName("ReaderAddress")
    @FieldSerialization
    private String readerAddress;
    @SerializedName("TypeCard")
    @FieldSerialization
    private String typeCard;
    @SerializedName("CardHolderName")
    @FieldSerialization
    private String cardHolderName;
    @SerializedName("TerminalExternalId")
    @FieldSerialization
    private String terminalExternalId;
    @SerializedName("MerchantAddress")
    @FieldSerialization
    private String merchantAddress;
    @SerializedName("MerchantInn")
    @FieldSerialization
    private String merchantInn;
    @SerializedName("HostResultStr")
    @FieldSerialization
    private String hostResultStr;
    /**
     * HasTerminalReceipt is a separate boolean key, and Gson does not derive one from the other;
     * neither has a getter here.
     */
    @SerializedName("TerminalReceipt")
    @FieldSerialization
    private String terminalReceipt;
    @SerializedName("ExpDate")
    @FieldSerialization
    private String expDate;
    @SerializedName("PinKsn")
    @FieldSerialization
    private String pinKsn;
    @SerializedName("AppLabel")
    @FieldSerialization
    private String appLabel;
    @SerializedName("TrackData")
    @FieldSerialization
    private String trackData;
    /**
     * Nested object deserialized as InvoiceData, the same type PaymentRequest2 carries as macData.
     */
    @SerializedName("MacData")
    @FieldSerialization
    private InvoiceData macData;
    @SerializedName("MerchantExternalId")
    @FieldSerialization
    private String merchantExternalId;
    /**
     * TrackLen arrives as a string, not as a number.
     */
    @SerializedName("TrackLen")
    @FieldSerialization
    private String trackLen;

    @SerializedName("MerchantWeb")
    @FieldSerialization
    private String merchantWeb;
    @SerializedName("HasTerminalReceipt")
    @FieldSerialization
    private boolean hasTerminalReceipt;

    @SerializedName("MerchantPhone")
    @FieldSerialization
    private String merchantPhone;

    /**
     * Stays null, not an empty array, when the key is missing.
     */
    @SerializedName("AvailableTerminalIDs")
    @FieldSerialization
    private long[] availableTerminalIds;

    @SerializedName("@type")
    @FieldSerialization
    private String objectType;

    /**
     * Each list element is deserialized as a TransactionDetail, and the list is null when the key
     * is missing.
     */
    @SerializedName("Details")
    @FieldSerialization
    private List<TransactionDetail> details;

    @SerializedName("MerchantAdditionalName")
    @FieldSerialization
    private String merchantAdditionalName;
    /**
     * rgid and receiptNumber are longs with no getter here, and an absent key reads as 0.
     */
    @SerializedName("Rgid")
    @FieldSerialization
    private long rgid;
    /**
     * Like FALLBACK and HasTerminalReceipt, this is a primitive boolean, so a missing key reads as
     * false; none of the three has a getter here.
     */
    @SerializedName("PinEntry")
    @FieldSerialization
    private boolean pinEntry;
    @SerializedName("ACD")
    @FieldSerialization
    private String acdCode;
    @SerializedName("TerminalName")
    @FieldSerialization
    private String terminalName;
    @SerializedName("PinData")
    @FieldSerialization
    private String pinData;
    @SerializedName("HostResultCode")
    @FieldSerialization
    private String hostResultCode;
    @SerializedName("CardMethod")
    @FieldSerialization
    private String cardMethod;
    @SerializedName("DiscretionaryData")
    @FieldSerialization
    private String discretionaryData;
    @SerializedName("FwVersion")
    @FieldSerialization
    private String fwVersion;
    @SerializedName("SN")
    @FieldSerialization
    private String sn;
    @SerializedName("AppId")
    @FieldSerialization
    private String appId;
    @SerializedName("FALLBACK")
    @FieldSerialization
    private boolean fallback;
    @SerializedName("ReceiptNumber")
    @FieldSerialization
    private long receiptNumber;
    @SerializedName("MerchantName")
    @FieldSerialization
    private String merchantName;
    @SerializedName("MerchantId")
    @FieldSerialization
    private String merchantId;
    @SerializedName("KeyType")
    @FieldSerialization
    private String keyType;
    @SerializedName("Tlv")
    @FieldSerialization
    private String tlv;
    @SerializedName("PAN")
    @FieldSerialization
    private String pan;
    @SerializedName("Status")
    @FieldSerialization
    private String status;

    @SerializedName("MerchantAdditionalAddress")
    @FieldSerialization
    private String merchantAdditionalAddress;
    @SerializedName("TerminalId")
    @FieldSerialization
    private String terminalId;
    @SerializedName("Email")
    @FieldSerialization
    private String email;
    @SerializedName("FormUrl")
    @FieldSerialization
    private String formUrl;
    @SerializedName("KSN")
    @FieldSerialization
    private String ksn;

    /**
     * Public and empty, so Gson can create the instance through it before setting the fields by
     * reflection.
     */
    public TransactionResponse5() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * response; may be null.
     */
    public List<TransactionDetail> getDetails() {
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

    /**
     * Returns the PAN string as received, with no masking or formatting applied here.
     */
    public String getPan() {
        return pan;
    }

    public String getReaderAddress() {
        return readerAddress;
    }

    public String getRrn() {
        return rrn;
    }

    public String getTerminalId() {
        return terminalId;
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

    /** The payment instrument the record was made with ("@type", as a request names it: OperationMode). */
    public String getObjectType() {
        return objectType;
    }
}
