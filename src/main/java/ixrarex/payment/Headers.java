/*
 * Keeps HTTP header lines as one flat list of alternating names and values, built through Builder;
 * pair i sits at positions 2i and 2i+1, and lookups and removals match names without regard to
 * case.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The header lines of an HTTP request, in the order they were set. Names compare without case.
 */
public final class Headers {
    public final List<String> namesAndValues;

    public Headers(Builder builder) {
        // The builder's list is copied, so later edits to the builder leave these headers
        // unchanged.
        this.namesAndValues = Collections.unmodifiableList(new ArrayList<>(builder.namesAndValues));
    }

    /** The last value set for name, or null. */
    public String get(String name) {
        // Scanning backward from the last name makes the latest pair win: for [Accept, a, accept,
        // b], get("ACCEPT") checks index 2 first and returns b.
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        /** Replaces every value of name with this one. */
        public Builder set(String name, String value) {
            removeAll(name);
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        public Builder removeAll(String name) {
            for (int i = 0; i < namesAndValues.size(); i += 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    // Removing a pair shifts the later pairs left by two, so stepping back lets
                    // the loop's i += 2 land on the same index again; for [X, 1, x, 2] both pairs
                    // go.
                    i -= 2;
                }
            }
            return this;
        }

        /** Builds the headers. */
        public Headers build() {
            return new Headers(this);
        }
    }
}
