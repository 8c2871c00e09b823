/*
 * Holds a terminal's configuration as Gson reads it from JSON, keyed by each field's
 * @SerializedName. It also carries transient card reader settings that Gson skips; these are
 * filled from a Builder or set directly. The getters hand back the fields as read, except
 * getPaymentInstructions, which first strips null entries from the stored list. The no-argument
 * constructor serves deserialization, and the Builder constructor sets only the reader's
 * dictionary and identity fields.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TerminalConfig2 extends SessionBase {

    /**
     * An absent "Access" key leaves this field null; the same holds for every field here that has
     * no initial value.
     */
    @FieldSerialization
    @SerializedName("Access")
    private AccessRights access;

    public AccessRights getAccess() {
        return access;
    }

    @FieldSerialization
    @SerializedName("AmountInputType")
    private AmountInputMode amountInputType;

    public AmountInputMode getAmountInputType() {
        return amountInputType;
    }

    @FieldSerialization
    @SerializedName("ReaderTypes")
    private ReaderTypesResponse readerTypes;

    public ReaderTypesResponse getReaderTypes() {
        return readerTypes;
    }

    /**
     * The JSON key is the singular "Currency", though it holds a list.
     */
    @FieldSerialization
    @SerializedName("Currency")
    private List<CurrencyInfo> currencies;

    public List<CurrencyInfo> getCurrencies() {
        return currencies;
    }

    @FieldSerialization
    @SerializedName("EmailScreenOnOperations")
    private Boolean emailScreenOnOperations;

    public Boolean getEmailScreenOnOperations() {
        return emailScreenOnOperations;
    }

    @FieldSerialization
    @SerializedName("FullName")
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    @FieldSerialization
    @SerializedName("MandatoryFiscal")
    private Boolean mandatoryFiscal;

    public Boolean getMandatoryFiscal() {
        return mandatoryFiscal;
    }

    @FieldSerialization
    @SerializedName("MerchantCategoryCode")
    private String merchantCategoryCode;

    public String getMerchantCategoryCode() {
        return merchantCategoryCode;
    }

    @FieldSerialization
    @SerializedName("MerchantId")
    private Long merchantId;

    public Long getMerchantId() {
        return merchantId;
    }

    @FieldSerialization
    @SerializedName("MerchantInn")
    private String merchantInn;

    public String getMerchantInn() {
        return merchantInn;
    }

    @FieldSerialization
    @SerializedName("MerchantName")
    private String merchantName;

    public String getMerchantName() {
        return merchantName;
    }

    @FieldSerialization
    @SerializedName("MerchantNameAndLocation")
    private String merchantNameAndLocation;

    public String getMerchantNameAndLocation() {
        return merchantNameAndLocation;
    }

    /**
     * The object is built through the no-argument constructor, so this 0 stays when the key is
     * absent.
     */
    @FieldSerialization
    @SerializedName("OperDayNum")
    private Integer operDayNum = 0;

    public Integer getOperDayNum() {
        return operDayNum;
    }

    @FieldSerialization
    @SerializedName("PaymentInstruments")
    private List<OperationsConfig> paymentInstructions;

    public List<OperationsConfig> getPaymentInstructions() {
        // Null entries are dropped from the list before it is returned
        if (paymentInstructions != null) {
            // The removal changes the stored list, so the nulls are also gone for every later
            // call; a null list is returned as null.
            paymentInstructions.removeAll(Collections.singleton(null));
        }
        return paymentInstructions;
    }

    @FieldSerialization
    @SerializedName("SlipPrinting")
    private SlipPrintMode slipPrinting;

    public SlipPrintMode getSlipPrinting() {
        return slipPrinting;
    }

    @FieldSerialization
    @SerializedName("ServerTime")
    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    @FieldSerialization
    @SerializedName("Session")
    private String session;

    public String getSession() {
        return session;
    }

    /**
     * Field initializers run in declaration order, so this copies operDayNum's initial value, 0,
     * at construction; it does not follow the value later read for OperDayNum.
     */
    @FieldSerialization
    @SerializedName("TransNum")
    private Integer transNum = operDayNum;

    public Integer getTransNum() {
        return transNum;
    }

    @FieldSerialization
    @SerializedName("WorkFlow")
    private WorkFlowType workFlow;

    public WorkFlowType getWorkFlow() {
        return workFlow;
    }

    @FieldSerialization
    @SerializedName("PhoneIMEI")
    private String phoneImei;

    @FieldSerialization
    @SerializedName("CashierSignScan")
    private Boolean cashierSignScan;

    @FieldSerialization
    @SerializedName("EnableMarking")
    private Boolean enableMarking;

    /**
     * The card reader's settings, as the reader is activated with them (not read from JSON): its
     * PIN pad texts, allowed PIN lengths (none: the reader's own), external PIN pad and timeouts in ms.
     */
    public transient PinpadDictionary dictionary;
    public transient int[] pinLengthsArray;
    public transient String pinpad;
    public transient int pinpadConnectionTimeout;
    public transient boolean customOdcvmLimitSupport;
    public transient int pinEnterTimeoutMillis;

    /** The reader's identity and state as its activation options give them (PinpadTextMapper). */
    public transient String id;
    public transient String name;
    public transient String version;
    public transient String type;
    public transient String mode;
    public transient String status;
    /**
     * Defaults to 0 unless set through the Builder.
     */
    public transient int flags;

    /**
     * With this constructor the transient fields keep their defaults, and operDayNum and transNum
     * start at 0 before any JSON is applied.
     */
    public TerminalConfig2() {
    }

    /** A reader configuration: the PIN pad texts and the activation options' values. */
    public TerminalConfig2(Builder builder, Object tag) {
        this.dictionary = builder.dictionary;
        this.id = builder.id;
        this.name = builder.name;
        this.version = builder.version;
        this.type = builder.type;
        this.mode = builder.mode;
        this.status = builder.status;
        this.flags = builder.flags;
    }

    /**
     * dictionary is fixed when the Builder is made; the identity fields are public and are set one
     * by one before the Builder is passed to the TerminalConfig2 constructor.
     */
    public static class Builder {
        public final PinpadDictionary dictionary;
        public String id;
        public String name;
        public String version;
        public String type;
        public String mode;
        public String status;
        public int flags;

        public Builder(PinpadDictionary dictionary) {
            this.dictionary = dictionary;
        }
    }
}
