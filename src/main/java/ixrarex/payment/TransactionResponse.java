/*
 * Holds a transaction result in two forms. Gson fills the annotated private fields from a server
 * JSON message, with JSON keys given by SerializedName, and getters expose them read-only. The
 * transient fields instead carry a card reader's end-of-transaction result and are set only
 * through Builder.build; Gson skips transient fields by default. A response read from JSON
 * therefore has null reader fields, and one from the Builder has null JSON fields.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-argument constructor serves both Gson and Builder.build.
 */
public class TransactionResponse {
    /**
     * Deserialised as a nested TransactionResponse5 object; absent from the JSON, it stays null.
     */
    @JsonField
    @SerializedName("PIData")
    private TransactionResponse5 piData;
    @JsonField
    @SerializedName("Parent")
    private TransactionInfo5 parent;
    /**
     * JSON keys come only from the SerializedName values, so renaming a Java field leaves the wire
     * format unchanged, but editing a SerializedName value breaks reading existing messages.
     */
    @JsonField
    @SerializedName("@dat")
    private String date;
    /**
     * Numeric fields use wrapper types, so an absent key or a JSON null leaves them null rather
     * than 0, and unboxing them to a primitive would throw NullPointerException.
     */
    @JsonField
    @SerializedName("@opd")
    private Integer operationDay;
    @JsonField
    @SerializedName("@tpan")
    private String tokenPan;
    @JsonField
    @SerializedName("@phone")
    private String phone;
    @JsonField
    @SerializedName("@hnm")
    private String holderName;
    @JsonField
    @SerializedName("@mpan")
    private String maskedPan;
    @JsonField
    @SerializedName("@email")
    private String email;
    @JsonField
    @SerializedName("@cr")
    private String currency;
    /**
     * Boolean wrapper: absent or null in the JSON gives null, which is distinct from false.
     */
    @JsonField
    @SerializedName("@apch")
    private Boolean approved;
    /**
     * Amount fields are Long wrappers and stay null when the key is missing; no unit conversion is
     * applied here.
     */
    @JsonField
    @SerializedName("@arsm")
    private Long amountSum;
    @JsonField
    @SerializedName("@fch")
    private Boolean fullCheck;
    @JsonField
    @SerializedName("AutoReversible")
    private Boolean autoReversible;
    /**
     * The reversal availability values are stored as received: the limit as an Integer and the
     * starting points as plain strings, which are not parsed into times here.
     */
    @JsonField
    @SerializedName("ReversalAvailabilityLimit")
    private Integer reversalAvailabilityLimit;
    @JsonField
    @SerializedName("ReversalAvailabilityStartingPoint")
    private String reversalStartingPoint;
    @JsonField
    @SerializedName("ReversalAvailabilityStartingPointGMT")
    private String reversalStartingPointGmt;
    @JsonField
    @SerializedName("@psn")
    private String paymentSystemName;
    @JsonField
    @SerializedName("@chdn")
    private String cardholderName;
    @JsonField
    @SerializedName("@chnm")
    private String chName;
    @JsonField
    @SerializedName("XlsTrxId")
    private String xlsTrxId;
    /**
     * The four bonus values are separate Long fields, each independently null when its key is
     * absent.
     */
    @JsonField
    @SerializedName("BonusAmount")
    private Long bonusAmount;
    @JsonField
    @SerializedName("BonusAccruedAmount")
    private Long bonusAccruedAmount;
    @JsonField
    @SerializedName("BonusPreviousBalance")
    private Long bonusPreviousBalance;
    @JsonField
    @SerializedName("BonusPostBalance")
    private Long bonusPostBalance;
    @JsonField
    @SerializedName("@rgid")
    private Integer registrationId;
    @JsonField
    @SerializedName("@rs")
    private String responseStatus;
    /**
     * Status, time and type values are kept as raw strings; they are not checked or converted
     * here.
     */
    @JsonField
    @SerializedName("@stm")
    private String statusTime;
    @JsonField
    @SerializedName("@st")
    private String status;
    @JsonField
    @SerializedName("@refundable")
    private Boolean refundable;
    @JsonField
    @SerializedName("@reversible")
    private Boolean reversible;
    @JsonField
    @SerializedName("@tnm")
    private Integer transactionNumber;
    @JsonField
    @SerializedName("@tp")
    private String transactionType;
    @JsonField
    @SerializedName("@sm")
    private Long sum;
    @JsonField
    @SerializedName("@sts")
    private String statusString;
    @JsonField
    @SerializedName("@rc")
    private String responseCode;
    @JsonField
    @SerializedName("@exid")
    private String externalId;
    @JsonField
    @SerializedName("@hasOrder")
    private Boolean hasOrder;
    @JsonField
    @SerializedName("@rrn")
    private String retrievalRef;
    @JsonField
    @SerializedName("@ac")
    private String authCode;
    @JsonField
    @SerializedName("@check")
    private String check;
    @JsonField
    @SerializedName("@receipt")
    private String receipt;
    @JsonField
    @SerializedName("@pinm")
    private String pinMode;
    @JsonField
    @SerializedName("@expd")
    private String expiryDate;
    @JsonField
    @SerializedName("@gmt")
    private String gmt;
    @JsonField
    @SerializedName("TransId")
    private Integer transId;
    @JsonField
    @SerializedName("@inn")
    private String inn;
    @JsonField
    @SerializedName("PhoneDataTime")
    private String phoneDataTime;
    @JsonField
    @SerializedName("PhoneGMT")
    private String phoneGmt;
    @JsonField
    @SerializedName("ParentEmail")
    private String parentEmail;
    @JsonField
    @SerializedName("@gnm")
    private String givenName;
    
    /**
     * Getters return the stored value as is, including null for an absent key; no defaults are
     * applied.
     */
    public Integer getReversalAvailabilityLimit() {
        return this.reversalAvailabilityLimit;
    }

        public String getReversalStartingPoint() {
        return this.reversalStartingPoint;
    }

        public String getReversalStartingPointGmt() {
        return this.reversalStartingPointGmt;
    }

        public Boolean getReversible() {
        return this.reversible;
    }

        public Integer getRegistrationId() {
        return this.registrationId;
    }

        public Long getSum() {
        return this.sum;
    }

        public String getStatus() {
        return this.status;
    }

        public String getStatusTime() {
        return this.statusTime;
    }

        public Integer getTransactionNumber() {
        return this.transactionNumber;
    }

        public String getTransactionType() {
        return this.transactionType;
    }

        public String getXlsTrxId() {
        return this.xlsTrxId;
    }

        public Long getBonusAccruedAmount() {
        return this.bonusAccruedAmount;
    }

        public Boolean getApproved() {
        return this.approved;
    }

        public Long getAmountSum() {
        return this.amountSum;
    }

        public Boolean getAutoReversible() {
        return this.autoReversible;
    }

        public Long getBonusPostBalance() {
        return this.bonusPostBalance;
    }

        public Long getBonusPreviousBalance() {
        return this.bonusPreviousBalance;
    }

        public Long getBonusAmount() {
        return this.bonusAmount;
    }

        public String getCardholderName() {
        return this.cardholderName;
    }

        public String getCheck() {
        return this.check;
    }

        public String getChName() {
        return this.chName;
    }

        public String getCurrency() {
        return this.currency;
    }

        public String getDate() {
        return this.date;
    }

        public String getEmail() {
        return this.email;
    }

        public String getExternalId() {
        return this.externalId;
    }

        public Boolean getFullCheck() {
        return this.fullCheck;
    }

        public String getGmt() {
        return this.gmt;
    }

    public String getGivenName() {
        return this.givenName;
    }

        public Boolean getHasOrder() {
        return this.hasOrder;
    }

        public String getInn() {
        return this.inn;
    }

        public Integer getOperationDay() {
        return this.operationDay;
    }

        public TransactionInfo5 getParent() {
        return this.parent;
    }

        public String getParentEmail() {
        return this.parentEmail;
    }

        public String getPhone() {
        return this.phone;
    }

        public TransactionResponse5 getPiData() {
        return this.piData;
    }

        public String getReceipt() {
        return this.receipt;
    }

        public Boolean getRefundable() {
        return this.refundable;
    }

    public Integer getTransId() {
        return this.transId;
    }

    /**
     * What a card reader reports when its transaction ends; these are never read from JSON. The
     * card data (a CardData) and the reader's transaction flags (a TransactionFlags) are kept as
     * the reader gives them.
     */
    public transient AuthorizationStatus authorizationStatus;
    /**
     * Typed as Object, so a reader must cast it, and a wrong cast fails at run time with
     * ClassCastException.
     */
    public transient Object transactionData;
    public transient Object flags;

    /** Builds a card reader's result on the flags of the transaction it ends. */
    public static class Builder {
        /**
         * Fixed at construction; the status and transaction data are optional and stay null if
         * never assigned.
         */
        public final Object flags;
        public AuthorizationStatus authorizationStatus;
        public Object transactionData;

        public Builder(Object flags) {
            this.flags = flags;
        }

        /**
         * Each call creates a new response holding the same flags, status and data references,
         * with all JSON-mapped fields left null.
         */
        public TransactionResponse build() {
            TransactionResponse response = new TransactionResponse();
            response.flags = flags;
            response.authorizationStatus = authorizationStatus;
            response.transactionData = transactionData;
            return response;
        }
    }

    /**
     * Adds nothing to Builder; its constructor only passes the flags through.
     */
    public static class TransactionResponseBuilder extends Builder {
        public TransactionResponseBuilder(Object flags) {
            super(flags);
        }
    }
}
