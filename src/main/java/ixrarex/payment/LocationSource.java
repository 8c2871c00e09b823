/*
 * One-constant enum: getValue gives the API string LOCAL, and copy always returns null.
 */
package ixrarex.payment;

public enum LocationSource implements Copyable, Defaultable {
    LOCAL("LOCAL");

    public final String apiValue;

    LocationSource(String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public Object getValue() {
        return this.apiValue;
    }

    @Override
    public Object copy() {
        return null;
    }
}
