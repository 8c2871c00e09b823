/*
 * Supplier that returns the header's value as it is at each get call, not a snapshot.
 */
package ixrarex.payment;

public final class ProviderAdapter implements Supplier2 {
    public final ReceiptHeader source;

    @Override
    public final Object get(

    ) {
        return this.source.value;
    }

    public ProviderAdapter(ReceiptHeader contentHeader) {
        this.source = contentHeader;
    }
}
