package ixrarex.payment;

/**
 * A tax rate's spinner item: tax_rate_array names the rates by their code.
 */
public final class TaxRateItemFactory implements Mapper<TaxRate3, ValueHolder5> {
    public static final TaxRateItemFactory INSTANCE = new TaxRateItemFactory();

    @Override
    public ValueHolder5 map(TaxRate3 rate) {
        return new ValueHolder5<>(rate, rate.code);
    }
}
