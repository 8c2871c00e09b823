package ixrarex.payment;

/**
 * Immutable holder pairing a label with its amount info and details.
 */
public class TransactionRecord {

    public final String label;
    public final ReaderModel2 amountInfo;
    public final CvmResult details;

    /**
     * A fiscal ticket's part (TransactionConverter6 builds it from the operation's ResponseData):
     * the amount's precision and sign, whether the operation was approved, its fiscal type, amount,
     * receipt number and time, and its card receipt.
     */
    public int precision;
    public boolean signed;
    public Boolean approved;
    public TransactionType4 type;
    public Long amount;
    public String receiptNumber;
    public Long timestamp;
    public ReceiptInfo receipt;
    /**
     * The ticket as the built-in (WangPOS) printer reads it: its fiscal operation kind, its payment
     * (the goods lines) and whether it was paid in cash.
     */
    public TransactionType4 items;
    public TicketPayment payment;
    public boolean fiscal;

    public TransactionRecord(String label, ReaderModel2 amountInfo, CvmResult details) {
        this.label = label;
        this.amountInfo = amountInfo;
        this.details = details;
    }

    public TransactionRecord(Builder builder) {
        this(null, null, null);
        this.precision = builder.precision;
        this.signed = builder.signed;
        this.approved = builder.approved;
        this.type = builder.type;
        this.amount = builder.amount;
        this.receiptNumber = builder.receiptNumber;
        this.timestamp = builder.timestamp;
        this.receipt = builder.receipt;
        this.items = builder.items;
        this.payment = builder.payment;
        this.fiscal = builder.fiscal;
    }

    public static class Builder {
        public final int precision;
        public final boolean signed;
        public Boolean approved;
        public TransactionType4 type;
        public Long amount;
        public String receiptNumber;
        public Long timestamp;
        public ReceiptInfo receipt;
        public TransactionType4 items;
        public TicketPayment payment;
        public boolean fiscal;

        public Builder(int precision, boolean signed) {
            this.precision = precision;
            this.signed = signed;
        }

        public TransactionRecord build() {
            return new TransactionRecord(this);
        }
    }
}
