/*
 * Supplier that returns the controller's pinEvents field as it is at each get call, not a value
 * captured earlier.
 */
package ixrarex.payment;

public final class DataFieldSupplier implements Supplier2 {
    public final PinEntryController source;

    public DataFieldSupplier(PinEntryController source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.pinEvents;
    }
}
