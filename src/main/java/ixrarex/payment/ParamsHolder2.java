package ixrarex.payment;

import java.util.List;

/**
 * The list shown by a list screen (readers, printers, applications); null when there is none.
 *
 * @param <T> the type of the listed items
 */
public class ParamsHolder2<T> extends SerializableRecord2 {
    public final List<T> items;

    public ParamsHolder2(Builder<T> builder) {
        this.items = builder.items;
    }

    public static class Builder<T> {
        public final List<T> items;

        public Builder(List<T> items) {
            this.items = items;
        }

        public ParamsHolder2<T> build() {
            return new ParamsHolder2<>(this);
        }
    }
}
