package ixrarex.payment;

/**
 * Reads a stored last-transaction value back as the record LastTransactionStore saved.
 */
public final class RecordDeserializer implements Mapper<Object, SerializableRecord> {
    public static final RecordDeserializer INSTANCE = new RecordDeserializer();

    @Override
    public final SerializableRecord map(Object value) {
        return (SerializableRecord) value;
    }
}
