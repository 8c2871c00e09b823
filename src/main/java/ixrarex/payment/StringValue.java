/*
 * Wraps a fixed string and returns it unchanged as its description.
 */
package ixrarex.payment;

public final class StringValue implements Describable {
    public final String value;

    @Override
    public final String describe() {
        return this.value;
    }

    public StringValue(String name) {
        this.value = name;
    }
}
