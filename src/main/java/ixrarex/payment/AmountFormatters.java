package ixrarex.payment;

/**
 * Mappers for what the amount field shows of its currencies.
 */
public final class AmountFormatters {

    /** Turns currencies (AmountHolder) into the labels the currency picker lists. */
    public static final Supplier2<ListMapper> labelMapper = new Supplier2<ListMapper>() {
        @Override
        public ListMapper get() {
            return new ListMapper(new ValueMapper() {
                @Override
                public Object map(Object holder) {
                    return ((AmountHolder) holder).label;
                }
            });
        }
    };

    private AmountFormatters() {
    }
}
