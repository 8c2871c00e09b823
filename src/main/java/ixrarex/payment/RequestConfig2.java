package ixrarex.payment;

/**
 * A reversal register request's data. The builder takes each value under its own name
 * (AutoRequestCallback fills it); the fields keep the slots ReversalRegisterRequest reads, the
 * constructor saying which value goes in which: login (name), session id (description), amount
 * (timestamp), order number (width), currency (height), operation type (depth), description
 * (weight), device id (url), app version (token), device model (email), locale, checked (enabled),
 * payment method (billing), explicit mode (policy), terminal number (count), card holder (code),
 * reference number (region), limit, BIN data (label) and status (message), invoice (status),
 * reversal reason (version) and the reader model (options). The merchant id is taken but not sent.
 */
public class RequestConfig2 extends Placeholder7
{
    public final String name;
    public final String description;
    public final String width;
    public final String height;
    public final CardOperationType depth;
    public final String weight;
    public final long timestamp;
    public final String url;
    public final String token;
    public final String email;
    public final String locale;
    public final Boolean enabled;
    public final PaymentMethod billing;
    public final OperationMode policy;
    public final String count;
    public final String code;
    public final String region;
    public final Integer limit;
    public final String label;
    public final String message;
    public final InvoiceData status;
    public final String version;
    public final ReaderModel2 options;

    /**
     * Each builder field is copied once. Later changes to the builder do not reach this object,
     * but the referenced objects are shared, not copied. Boxed fields stay null when left unset,
     * and timestamp defaults to 0.
     */
    public RequestConfig2(Builder builder)
    {
        name = builder.login;
        description = builder.sessionId;
        width = builder.orderNumber;
        height = builder.currency;
        depth = builder.operationType;
        weight = builder.description;
        timestamp = builder.amount;
        url = builder.deviceId;
        token = builder.appVersion;
        email = builder.deviceModel;
        locale = builder.locale;
        enabled = builder.checked;
        billing = builder.paymentMethod;
        policy = builder.cardType;
        count = builder.terminalNumber;
        code = builder.cardHolderName;
        region = builder.referenceNumber;
        limit = builder.limit;
        label = builder.binData;
        message = builder.binStatus;
        status = builder.status;
        version = builder.version;
        options = builder.options;
    }

    /**
     * A plain mutable holder with no validation. Any field may be left null, and one builder can
     * be reused for several configs.
     */
    public static class Builder
    {
        public String login;
        public String sessionId;
        public long amount;
        public String currency;
        public CardOperationType operationType;
        public String description;
        public String orderNumber;
        public String deviceId;
        public String appVersion;
        public String deviceModel;
        public String locale;
        public String merchantId;
        public Boolean checked;
        public PaymentMethod paymentMethod;
        public OperationMode cardType;
        public String terminalNumber;
        public String cardHolderName;
        public String referenceNumber;
        public Integer limit;
        public String binData;
        public String binStatus;
        public InvoiceData status;
        public String version;
        public ReaderModel2 options;
    }
}
