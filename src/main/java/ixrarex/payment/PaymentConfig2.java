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

    public PaymentConfig2(Builder builder, AccessTag tag) {
        this.flagFirst = builder.flagTwo;
        this.flagSecond = builder.flagThree;
        this.label = builder.label;
        this.type = builder.kindType;
        this.flagA = builder.flag;
        this.text = builder.text;
        this.kind = builder.kind;
        this.settings = builder.config;
    }

    public static class Builder {
        public String label;
        public OperationMode config;
        public EntryMode kindType;
        public CardOperationType kind;
        public String text;

        public Boolean enabled;
        public Boolean flag;
        public Boolean flagTwo;
        public Boolean flagThree;
        public String name;
        public Date date;
    }
}
