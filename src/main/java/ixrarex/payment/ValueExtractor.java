package ixrarex.payment;

/**
 * The transaction a stored last-transaction record holds.
 */
public final class ValueExtractor implements Mapper<SerializableRecord, RecordDetail> {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final RecordDetail map(SerializableRecord record) {
        return record.detail;
    }
}
