/*
 * Builds the card part of a message in four shapes: the full constructor sets timing, payment
 * type, recurrence, installments and the scheme-to-label strings; the register form reuses it by
 * delegation; a two-argument form sets only the card's id and type; the builder sets region, code,
 * label, limit, message and status. The shapes barely overlap, so which one a caller uses decides
 * which fields the message carries.
 */
package ixrarex.payment;

/**
 * Card part of a payment or reversal message. Each form fills only its own fields; the rest stay
 * null and are left out of the serialized message.
 */
public class CardDetails {
    @FieldSerialization
    private Long timestamp;
    @FieldSerialization
    private PaymentType2 paymentType;
    @FieldSerialization
    private Boolean isRecurrent;
    @FieldSerialization
    private Integer installmentsCount;
    @FieldSerialization
    private String scheme;
    @FieldSerialization
    private String product;
    @FieldSerialization
    private String currency;
    @FieldSerialization
    private String email;
    @FieldSerialization
    private String region;
    @FieldSerialization
    private String code;
    @FieldSerialization
    private String label;
    @FieldSerialization
    private Integer limit;
    @FieldSerialization
    private String message;
    @FieldSerialization
    private InvoiceData status;
    @FieldSerialization
    private String cardId;
    @FieldSerialization
    private String cardType;
    @FieldSerialization
    private String cardNumber;
    @FieldSerialization
    private String cardMethod;

    public CardDetails(Long timestamp, PaymentType2 paymentType, Boolean isRecurrent, Integer installmentsCount,
                       String scheme, String product, String currency, String email, String region, String code,
                       String label) {
        this.timestamp = timestamp;
        this.paymentType = paymentType;
        this.isRecurrent = isRecurrent;
        this.installmentsCount = installmentsCount;
        this.scheme = scheme;
        this.product = product;
        this.currency = currency;
        this.email = email;
        this.region = region;
        this.code = code;
        this.label = label;
    }

    /** The register message's form (PaymentInfo): the card's number and method instead of time and count. */
    public CardDetails(String cardNumber, PaymentType2 paymentType, Boolean isRecurrent, String cardMethod,
                       String scheme, String product, String currency, String email, String region, String code,
                       String label) {
        // The casts pick the first constructor: a bare null would fit the Long or String first
        // parameter and the Integer or String fourth, so the call would be ambiguous and not
        // compile. This leaves timestamp and installmentsCount null.
        this((Long) null, paymentType, isRecurrent, (Integer) null, scheme, product, currency, email, region, code, label);
        // Set after delegating, because the first constructor has no parameters for the card's
        // number and method.
        this.cardNumber = cardNumber;
        this.cardMethod = cardMethod;
    }

    /**
     * Only the card's id and type are set; every other field, paymentType included, stays null.
     */
    public CardDetails(String cardId, String cardType) {
        this.cardId = cardId;
        this.cardType = cardType;
    }

    /**
     * Only this form sets limit, message and status; any builder field not assigned before build
     * stays null here.
     */
    public CardDetails(Builder builder) {
        this.region = builder.region;
        this.code = builder.code;
        this.limit = builder.limit;
        this.label = builder.label;
        this.message = builder.message;
        this.status = builder.status;
    }

    public static class Builder {
        public String region;
        public String code;
        public Integer limit;
        public String label;
        public String message;
        public InvoiceData status;

        public CardDetails build() {
            return new CardDetails(this);
        }
    }
}
