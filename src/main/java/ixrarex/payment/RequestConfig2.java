package ixrarex.payment;

/**
 * A reversal register request's data as AutoRequestCallback fills it, in its builder's order:
 * login (name), session id (description), order number (width), currency (height), operation
 * type (depth), description (weight), amount (timestamp), device id (url), app version (token),
 * device model (email), locale (label), merchant id (locale), checked (enabled), payment method
 * (billing), terminal number (count), card holder (code), reference number (region), limit,
 * BIN data (title) and status (message), card data (status), reversal reason (version) and the
 * reader model (options).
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
    public final PaymentMode policy;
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
        name = builder.name;
        description = builder.description;
        width = builder.width;
        height = builder.height;
        depth = builder.depth;
        weight = builder.weight;
        timestamp = builder.timestamp;
        url = builder.url;
        token = builder.token;
        email = builder.email;
        locale = builder.label;
        enabled = builder.enabled;
        billing = builder.billing;
        policy = builder.policy;
        count = builder.count;
        code = builder.code;
        region = builder.region;
        limit = builder.limit;
        label = builder.title;
        message = builder.message;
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
        public String name;
        public String description;
        public String width;
        public String height;
        public CardOperationType depth;
        public String weight;
        public long timestamp;
        public String url;
        public String token;
        public String email;
        public String label;
        public String locale;
        public Boolean enabled;
        public PaymentMethod billing;
        public PaymentMode policy;
        public String count;
        public String code;
        public String region;
        public Integer limit;
        public String title;
        public String message;
        public InvoiceData status;
        public String version;
        public ReaderModel2 options;
    }
}
