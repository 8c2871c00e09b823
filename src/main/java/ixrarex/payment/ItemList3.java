package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries collected by a {@link Builder}.
 */
public class ItemList3 {

    public final List<BaseSymbology> items;

    /**
     * Shares the builder's list instead of copying it, so later builder additions appear here too.
     */
    public ItemList3(Builder builder) {
        this.items = builder.items;
    }

    public static class Builder {

        public final List<BaseSymbology> items = new ArrayList<>();


        public Builder() {
        }

    }
}
