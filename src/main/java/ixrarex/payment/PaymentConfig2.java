package ixrarex.payment;

import java.util.Date;

public class PaymentConfig2 {
    /** Whether the terminal accepts the card's chip (ErrorResolver). */
    public final Boolean flagFirst;
    /** Whether the chip is mandatory, so a stripe read needs fallbackAllowed (flagA). */
    public final Boolean flagSecond;
    public final String label;
    public final EntryMode type;
    /** Whether a fallback to the magnetic stripe is allowed. */
    public final Boolean flagA;
    public final String text;
    public final CardOperationType kind;
    public final OperationMode settings;
    public final String merchantId;
    public final String appVersion;
    public final Date date;
    public final boolean doPinAfter;
    public final String scaMethod;
    public final String nfcMethod;
    public final String stanId;

    public PaymentConfig2(Builder builder, AccessTag tag) {
        this.flagFirst = builder.flagTwo;
        this.flagSecond = builder.flagThree;
        this.label = builder.pan;
        this.type = builder.paymentMethod;
        this.flagA = builder.flag;
        this.text = builder.paymentPan;
        this.kind = builder.operationType;
        this.settings = builder.config;
        this.merchantId = builder.merchantId;
        this.appVersion = builder.appVersion;
        this.date = builder.date;
        this.doPinAfter = builder.doPinAfter;
        this.scaMethod = builder.scaMethod;
        this.nfcMethod = builder.nfcMethod;
        this.stanId = builder.stanId;
    }

    public static class Builder {
        /** The card's PAN and the one of the payment it refers to (ErrorResolver compares them). */
        public String pan;
        public OperationMode config;
        public EntryMode paymentMethod;
        public CardOperationType operationType;
        public String paymentPan;
        public String merchantId;
        public String appVersion;
        public boolean doPinAfter;
        public String scaMethod;
        public String nfcMethod;
        public String stanId;

        public Boolean enabled;
        public Boolean flag;
        public Boolean flagTwo;
        public Boolean flagThree;
        public String name;
        public Date date;
    }
}
