/*
 * A RecordDetail is made by giving the Builder its four identifying values, setting its optional
 * public fields, and passing the builder to the RecordDetail constructor; the Builder has no
 * build() method. The identifiers, approval, surcharge and tip are final. The amount,
 * reversalHash, macData, active and status fields stay mutable so the stored record can be updated
 * in place. Because the class is Serializable, whatever objects sit in its fields must also be
 * serializable when the record is written.
 */
package ixrarex.payment;

import java.io.Serializable;

/**
 * The last transaction the terminal started, kept in secure storage until it finishes
 * (LastTransactionStore): its numbers, amount and what a reversal of it needs. A new record is
 * active and in process; the finished transaction marks it SUCCESS.
 */
public class RecordDetail implements Serializable {

    public final String operationId;
    public final String terminalId;
    public final Integer operationalDayNumber;
    public final Integer transactionNumber;
    public final boolean approved;
    public final SurchargeInfo surchargeInfo;
    /**
     * This value may be null, while amount is a primitive that reads as 0 when the builder never
     * set it.
     */
    public final Long tip;
    public long amount;
    public Object reversalHash;
    public InvoiceData macData;
    public boolean active;
    public RecordStatus status;

    public RecordDetail(Builder builder) {
        this.operationId = builder.operationId;
        this.terminalId = builder.terminalId;
        this.operationalDayNumber = builder.operationalDayNumber;
        this.transactionNumber = builder.transactionNumber;
        this.approved = builder.approved;
        this.surchargeInfo = builder.surchargeInfo;
        this.tip = builder.tip;
        this.amount = builder.amount;
        this.reversalHash = builder.reversalHash;
        this.macData = builder.macData;
        // Set here instead of being read from the builder, so no record can start out inactive or
        // finished.
        this.active = true;
        this.status = RecordStatus.IN_PROCESS;
    }

    public static class Builder {
        public final String operationId;
        public final String terminalId;
        public final Integer operationalDayNumber;
        public final Integer transactionNumber;
        public boolean approved;
        public SurchargeInfo surchargeInfo;
        public Long tip;
        public long amount;
        public Object reversalHash;
        public InvoiceData macData;

        /**
         * Fixes the four identifiers when the builder is created; any of them may be null, since
         * nothing checks them.
         */
        public Builder(String operationId, String terminalId, Integer operationalDayNumber, Integer transactionNumber) {
            this.operationId = operationId;
            this.terminalId = terminalId;
            this.operationalDayNumber = operationalDayNumber;
            this.transactionNumber = transactionNumber;
        }
    }
}
