package ixrarex.payment;

import java.util.List;

/**
 * What the reader is given to run a card transaction when it asks for the transaction's data: the
 * goods sold and the terminal's currency settings.
 */
public class TransactionDataRequest {
    public final List goods;
    public final Object currencySettings;

    public TransactionDataRequest(Builder builder) {
        this.goods = builder.goods;
        this.currencySettings = builder.currencySettings;
    }

    public static class Builder {
        public final List goods;
        public Object currencySettings;

        public Builder(List goods) {
            this.goods = goods;
        }
    }
}
