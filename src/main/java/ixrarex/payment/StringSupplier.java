/*
 * Describable that returns the string given at construction, unchanged, from describe.
 */
package ixrarex.payment;

public final class StringSupplier implements Describable {

    public final String value;

    @Override
    public String describe() {
        return this.value;
    }

    public StringSupplier(String param) {
        this.value = param;
    }
}
