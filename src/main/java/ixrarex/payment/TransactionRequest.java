/*
 * Request body sent for an operation; its annotated fields are serialized under the listed JSON
 * names. Each constructor fills a different subset. One takes a mode, a buyer identity code and
 * terminal information; one takes a mode, a card result and terminal information; one carries card
 * and extra parts built by the caller; one holds only a Builder as its card part. Each of the
 * first three runs normalizeMode before setting the type, turning DYNAMIC_QR into QPS when the
 * feature flag says dynamic QR is unsupported.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class TransactionRequest {
    @FieldSerialization
    @SerializedName("Email")
    public String email;
    @FieldSerialization
    @SerializedName("@type")
    private String type;
    @FieldSerialization
    @SerializedName("@nm")
    private String name;
    @FieldSerialization
    @SerializedName("IdentityCodeType")
    public String identityCodeType;
    @FieldSerialization
    @SerializedName("BuyerIdentityCode")
    public String buyerIdentityCode;
    @FieldSerialization
    @SerializedName("SN")
    public String serialNumber;
    @FieldSerialization
    @SerializedName("RTP")
    public String rtp;
    @FieldSerialization
    @SerializedName("ReaderNumber")
    public String readerNumber;
    @FieldSerialization
    @SerializedName("CardMethod")
    public String cardMethod;
    @FieldSerialization
    @SerializedName("FALLBACK")
    public String fallback;
    @FieldSerialization
    @SerializedName("RRN")
    public String rrn;
    @FieldSerialization
    @SerializedName("ReceiptNumber")
    public String receiptNumber;
    @FieldSerialization
    @SerializedName("ACD")
    public String acd;
    @FieldSerialization
    @SerializedName("HostResponseCode")
    public String hostResponseCode;
    @FieldSerialization
    @SerializedName("TerminalID")
    public String terminalId;
    @FieldSerialization
    @SerializedName("PinEntry")
    public Boolean pinEntry;
    @FieldSerialization
    @SerializedName("TerminalReceipt")
    public String terminalReceipt;
    @FieldSerialization
    @SerializedName("TrackData")
    public String trackData;
    @FieldSerialization
    @SerializedName("TrackLen")
    public String trackLen;
    @FieldSerialization
    @SerializedName("TLV")
    public String tlv;
    @FieldSerialization
    @SerializedName("CVM")
    public String cvm;
    @FieldSerialization
    @SerializedName("KSN")
    public String ksn;
    @FieldSerialization
    @SerializedName("PinKSN")
    public String pinKsn;
    @FieldSerialization
    @SerializedName("PinData")
    public String pinData;
    @FieldSerialization
    @SerializedName("PinToken")
    public String pinToken;
    @FieldSerialization
    @SerializedName("Rgid")
    public Integer rgid;
    @FieldSerialization
    @SerializedName("DiscretionaryData")
    public String discretionaryData;
    /**
     * Copied from the card result; it stays 0 when no result is given.
     */
    @FieldSerialization
    @SerializedName("Status")
    private int status;
    @FieldSerialization
    @SerializedName("MAC")
    public String mac;
    @FieldSerialization
    @SerializedName("MacData")
    public InvoiceData macData;
    @FieldSerialization
    @SerializedName("EWK")
    public String ewk;
    /**
     * The card-result constructor sets this to null rather than taking it from the result.
     */
    @FieldSerialization
    @SerializedName("VendorData")
    public HashMap<String, String> vendorData;
    @FieldSerialization
    @SerializedName("SCA")
    public Boolean sca;
    @FieldSerialization
    @SerializedName("FWVersion")
    public String fwVersion;
    @FieldSerialization
    @SerializedName("AvailableTerminalIDs")
    public List<String> availableTerminalIds;
    /** A register message's own card and extra parts, sent under their own field names. */
    @FieldSerialization
    public Object cardAttributes;
    /**
     * Set only by the constructor that takes card and extra parts; null otherwise.
     */
    @FieldSerialization
    public Object extraAttributes;

    public TransactionRequest(
            OperationMode acquirer,
            TwoStringHolder3 keyIdAndCode,
            TerminalInformation terminalInformation
    ) {
        // Normalizing first means that a DYNAMIC_QR request takes QPS's type and name while
        // dynamic QR is off.
        acquirer = normalizeMode(acquirer);
        type = acquirer.typeValue;
        String modeName = acquirer.nameValue;
        // name stays null when the mode has no name value.
        if (modeName != null) {
            name = modeName;
        }
        // The identity code fields are copied only when a holder is given.
        if (keyIdAndCode != null) {
            identityCodeType = keyIdAndCode.identityCodeType;
            buyerIdentityCode = keyIdAndCode.buyerIdentityCode;
        }
        // terminalInformation must not be null. Unlike the card-result constructor, this one does
        // not copy fwVersion or the available terminal IDs.
        serialNumber = terminalInformation.serialNumber;
        rtp = terminalInformation.rtp;
        readerNumber = terminalInformation.readerNumber;
    }

    /**
     * Returns QPS in place of DYNAMIC_QR only while the feature flag reports dynamic QR
     * unsupported; every other mode is returned unchanged. The flag is read on each call.
     */
    public final OperationMode normalizeMode(OperationMode dataType) {
        return (dataType == OperationMode.DYNAMIC_QR && !FeatureFlags.getInstance().dynamicQrSupported) ? OperationMode.QPS : dataType;
    }

    /**
     * The PIData of a register message that builds its card and extra parts itself (either may be
     * null): the mode gives the type and name, the parts go out as they are.
     */
    public TransactionRequest(OperationMode mode, Object cardAttributes, Object extraAttributes) {
        // The cast to CardResult selects the card-result constructor over the identity-code one.
        // With a null result, only the type, the name and the fields of a fresh
        // TerminalInformation are set.
        this(mode, (CardResult) null, new TerminalInformation());
        this.cardAttributes = cardAttributes;
        this.extraAttributes = extraAttributes;
    }

    /**
     * The card outcome fields are copied only when result is non-null. The terminal fields from
     * config are always copied, so config must not be null.
     */
    public TransactionRequest(OperationMode mode, CardResult result, TerminalInformation config) {
        mode = normalizeMode(mode);
        type = mode.typeValue;
        if (result != null) {
            cardMethod = result.cardMethod;
            fallback = result.fallback;
            rrn = result.rrn;
            receiptNumber = result.receiptNumber;
            acd = result.acd;
            hostResponseCode = result.hostResponseCode;
            terminalId = result.terminalId;
            pinEntry = result.pinEntry;
            terminalReceipt = result.terminalReceipt;
            trackData = result.trackData;
            trackLen = result.trackLen;
            tlv = result.tlv;
            cvm = result.cvm;
            ksn = result.ksn;
            pinKsn = result.pinKsn;
            pinData = result.pinData;
            pinToken = result.pinToken;
            rgid = result.rgid;
            discretionaryData = result.discretionaryData;
            status = result.status;
            mac = result.mac;
            macData = result.macData;
            ewk = result.ewk;
            vendorData = null;
            // A true flag becomes true, and a false one becomes null rather than false.
            sca = result.sca ? true : null;
        }
        serialNumber = config.serialNumber;
        rtp = config.rtp;
        readerNumber = config.readerNumber;
        fwVersion = config.fwVersion;
        availableTerminalIds = config.availableTerminalIds;
        // name comes from the same normalized mode as type; a mode without a name value leaves it
        // null.
        if (mode.nameValue != null) {
            name = normalizeMode(mode).nameValue;
        }
    }

    /**
     * An approved operation's status data as HexUtils2.toRequestData fills it: the host's answer,
     * the card as the operation read it, and the operation; sent as the request's card part.
     */
    public static class Builder {
        @FieldSerialization
        public String transactionId;
        @FieldSerialization
        public String merchantId;
        @FieldSerialization
        public String terminalId;
        @FieldSerialization
        public String rrn;
        @FieldSerialization
        public String authorizationCode;
        @FieldSerialization
        public String responseCode;
        @FieldSerialization
        public String cardHolderName;
        @FieldSerialization
        public String maskedCardNumber;
        @FieldSerialization
        public String applicationId;
        @FieldSerialization
        public String applicationLabel;
        @FieldSerialization
        public CardMethod cardType;
        /**
         * Boxed, so an amount that was never set is null rather than 0.
         */
        @FieldSerialization
        public Long amount;
        @FieldSerialization
        public String currencyCode;
        @FieldSerialization
        public String operationDate;
        @FieldSerialization
        public String localDateTime;
        @FieldSerialization
        public String timezoneOffset;
        @FieldSerialization
        public String status;
        /**
         * Boxed, so a batch number that was never set is null rather than 0.
         */
        @FieldSerialization
        public Integer batchNumber;
        @FieldSerialization
        public String receiptNumber;
        @FieldSerialization
        public String slipText;
        @FieldSerialization
        public String comment;
        @FieldSerialization
        public String deviceSerial;
        @FieldSerialization
        public String issuerName;
        @FieldSerialization
        public PaymentMethod paymentSystem;
        @FieldSerialization
        public String errorMessage;
        @FieldSerialization
        public String hostResponse;
        @FieldSerialization
        public String responseTime;
        @FieldSerialization
        public String cardInfo;
    }

    /**
     * Sets only the card part: type, name and all terminal fields keep their defaults. The builder
     * reference itself becomes cardAttributes.
     */
    public TransactionRequest(Builder builder, Object unused) {
        this.cardAttributes = builder;
    }
}
