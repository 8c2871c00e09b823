/*
 * Copies a receipt source into new ReceiptData. Title, details and summary pass through the data's
 * own convert, and the number is copied unchanged.
 */
package ixrarex.payment;

/**
 * Maps the {@link ReceiptSource} into the {@link ReceiptData}.
 */
public class ReceiptMapper2 extends NullSafeConverter {

    @Override
    public Object convert(final Object o) {
        final ReceiptSource source = (ReceiptSource) o;
        final ReceiptData data = new ReceiptData();
        data.title = data.convert(source.title);
        data.details = data.convert(source.details);
        data.summary = data.convert(source.summary);
        data.number = source.number;
        return data;
    }

}
