package ixrarex.payment;

/**
 * Hands a card read's MAC data (MacProtocol) to the reader as a MacDataHolder.
 */
public class ReaderConfigConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        return new MacDataHolder(((MacProtocol) source).macData);
    }
}
