/*
 * Converts a PaymentRecord into a ReceiptRecord, copying the text fields and amount and converting
 * the reader kind and category with their own converters.
 */
package ixrarex.payment;

public class ResponseMapper9 extends NullSafeConverter {
    @Override
    public Object convert(Object o) {
        PaymentRecord record = (PaymentRecord) o;
        return new ReceiptRecord(record.id, record.subtitle, record.description,
                (ReaderConfig) new ReaderConfigConverter().convert(record.kind),
                (TransactionType) new TransactionTypeConverter().convert(record.category),
                record.amount, record.comment);
    }
}
