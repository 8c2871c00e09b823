/*
 * Immutable payment request whose fields are copied one by one from a mutable Builder. Callers set
 * the builder's public fields directly and then pass it to the constructor. No defaults or checks
 * are applied, so the boxed Integer fields and object fields stay null when left unset, and
 * timestamp stays 0.
 */
package ixrarex.payment;

import java.util.List;

public class PaymentRequest4 extends BaseRequest2 {
    /**
     * Shares the builder's list, so later changes to that list show up in this request.
     */
    public final List<TransactionRequest3> items;
    public final Integer priority;
    public final Integer count;
    public final String description;
    public final ReaderModel2 reader;
    public final String digest;
    public final String label;
    public final String merchantName;
    public final String note;
    public final String owner;
    public final String reference;
    public final String requestId;
    public final String secret;
    public final String signature;
    public final StatusInfo status;
    public final String terminalId;
    public final String token;
    /**
     * Primitive, so a timestamp left unset in the builder arrives as 0, not null.
     */
    public final long timestamp;
    public final Integer limit;
    public final PaymentType2 cardType;

    /**
     * All fields start null except timestamp, which starts at 0. Anything the request needs must
     * be set here before construction.
     */
    public static class Builder {
        public Integer count;
        public String description;
        public PaymentType2 cardType;
        public String digest;
        public String merchantName;
        public Integer limit;
        public String note;
        public String owner;
        public String reference;
        public String requestId;
        public String secret;
        public String signature;
        public StatusInfo status;
        public String terminalId;
        public long timestamp;
        public String label;
        public String token;
        public ReaderModel2 reader;
        public Integer priority;
        public List<TransactionRequest3> items;
    }

    /**
     * Later reassigning builder fields does not change this request, but mutable objects such as
     * items and status are shared, not copied.
     */
    public PaymentRequest4(Builder builder) {
        this.requestId = builder.requestId;
        this.terminalId = builder.terminalId;
        this.reference = builder.reference;
        this.count = builder.count;
        this.limit = builder.limit;
        this.cardType = builder.cardType;
        this.timestamp = builder.timestamp;
        this.label = builder.label;
        this.description = builder.description;
        this.note = builder.note;
        this.status = builder.status;
        this.priority = builder.priority;
        this.owner = builder.owner;
        this.token = builder.token;
        this.secret = builder.secret;
        this.signature = builder.signature;
        this.digest = builder.digest;
        this.reader = builder.reader;
        this.merchantName = builder.merchantName;
        this.items = builder.items;
    }
}
