/*
 * Turns a TimeRange into a StringPair2 of its start and end; any other type throws
 * ClassCastException.
 */
package ixrarex.payment;

public class PairConverter extends NullSafeConverter {
    @Override
    public Object convert(Object object) {
        TimeRange timeRange = (TimeRange) object;
        return new StringPair2(timeRange.getStart(), timeRange.getEnd());
    }
}
