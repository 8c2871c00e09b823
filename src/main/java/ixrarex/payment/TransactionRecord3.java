/*
 * Immutable record of a name, an operation request, an id and transaction details, copied field by
 * field from a mutable Builder. Any builder field left unset stays null in the record.
 */
package ixrarex.payment;

public class TransactionRecord3 extends EmptyBase implements PrinterInputData {
    public final String name;
    public final OperationRequest category;
    /** The record's id and details, as the fiscal document slip maps them (ResponseMapper8). */
    public final String id;
    public final TransactionDetailsRecord details;

    /**
     * The builder has no build method: fill its fields and pass it to the TransactionRecord3
     * constructor.
     */
    public static class Builder {
        public String name;
        public OperationRequest category;
        public String id;
        public TransactionDetailsRecord details;
    }

    public TransactionRecord3(Builder builder) {
        this.name = builder.name;
        this.category = builder.category;
        this.id = builder.id;
        this.details = builder.details;
    }
}
