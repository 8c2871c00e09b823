package ixrarex.payment;

/**
 * Immutable holder pairing a label with its amount info and details.
 */
public class TransactionRecord {

    public final String label;
    public final ReaderModel2 amountInfo;
    public final CvmResult details;

    public TransactionRecord(String label, ReaderModel2 amountInfo, CvmResult details) {
        this.label = label;
        this.amountInfo = amountInfo;
        this.details = details;
    }
}
