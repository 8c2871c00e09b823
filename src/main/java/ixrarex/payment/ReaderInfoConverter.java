package ixrarex.payment;

/**
 * Turns a reader the search found into the reader type offered for use: its model, with its serial
 * number as the shown information.
 */
public class ReaderInfoConverter implements Converter<ReaderInfo, CardReaderTypeToUse> {
    @Override
    public CardReaderTypeToUse convert(ReaderInfo source) {
        return source == null ? null : new CardReaderTypeToUse(source.model, source.serial);
    }
}
