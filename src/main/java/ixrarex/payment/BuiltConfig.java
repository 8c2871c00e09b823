/*
 * Immutable request settings, copied field by field from a mutable Builder whose public fields the
 * caller fills in first.
 */
package ixrarex.payment;

public class BuiltConfig extends BaseRequest2 {
    public final int count;
    public final FilterData format;
    public final DateFilterModel.TypeFilter mode;
    public final int limit;
    public final DayType options;

    /**
     * Later changes to the builder don't reach this object, but the objects its fields refer to
     * are shared with it.
     */
    public BuiltConfig(Builder b) {
        count = b.count;
        limit = b.limit;
        format = b.format;
        mode = b.mode;
        options = b.options;
    }

    public static class Builder {
        public int count;
        public FilterData format;
        public DateFilterModel.TypeFilter mode;
        public int limit;
        public DayType options;

        public Builder() {

        }
    }
}
