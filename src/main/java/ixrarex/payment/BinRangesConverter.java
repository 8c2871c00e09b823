package ixrarex.payment;

/**
 * Hands the card read's value holders (ConfigHolder3) to the reader's context as BinRanges: the
 * same entries, by the same keys.
 */
public class BinRangesConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        ConfigHolder3 holders = (ConfigHolder3) source;
        return new BinRanges(holders.entries);
    }
}
