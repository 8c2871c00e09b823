package ixrarex.payment;

/**
 * Gives the retry limit a receipt header carries, read on each call.
 */
public final class RetryCountSupplier implements Supplier2<Integer> {
    public final ReceiptHeader header;

    public RetryCountSupplier(ReceiptHeader header) {
        this.header = header;
    }

    @Override
    public Integer get() {
        return header.value;
    }
}
