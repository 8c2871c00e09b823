package ixrarex.payment;

public class TransactionRecord3 extends EmptyBase implements PrinterInputData {
    public final String name;
    public final OperationRequest category;

    public static class Builder {
        public String name;
        public OperationRequest category;
    }

    /**
     * Copies the builder's fields once, so later builder changes don't affect this record.
     */
    public TransactionRecord3(Builder builder) {
        this.name = builder.name;
        this.category = builder.category;
    }
}
