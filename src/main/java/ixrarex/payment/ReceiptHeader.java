package ixrarex.payment;

/**
 * The header lines printed at the top of a receipt, with the value (a retry limit) that the
 * confirmation requests read from it.
 */
public final class ReceiptHeader {
    public final String firstLine;
    public final String secondLine;
    public final String thirdLine;
    public final String fourthLine;
    public final String fifthLine;
    public final Integer value;

    public ReceiptHeader(Builder builder, Integer value) {
        this.firstLine = builder.firstLine;
        this.secondLine = builder.secondLine;
        this.thirdLine = builder.thirdLine;
        this.fourthLine = builder.fourthLine;
        this.fifthLine = builder.fifthLine;
        this.value = value;
    }

    public static final class Builder {
        public String firstLine;
        public String secondLine;
        public String thirdLine;
        public String fourthLine;
        public String fifthLine;
    }
}
