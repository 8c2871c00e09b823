package ixrarex.payment;

import java.util.Objects;

public final class FormatMapper implements ValueMapper {
    public final CurrencyPresenter formatter;

    public FormatMapper(CurrencyPresenter formatter) {
        this.formatter = formatter;
    }

    /**
     * Input must be a RequestItem. Other types throw ClassCastException, and a null
     * formatter throws NullPointerException.
     */
    @Override
    public final Object map(Object obj) {
        RequestItem model = (RequestItem) obj;
        Objects.requireNonNull(this.formatter);
        return this.formatter.buildResult(model, model.code);
    }
}
