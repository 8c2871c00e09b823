package ixrarex.payment;

/**
 * ValueSource that holds a ChainableConsumer and declares no methods of its own.
 */
public final class SupplierWrapper implements ValueSource {

    public final ChainableConsumer source;

    public SupplierWrapper(ChainableConsumer source) { this.source = source; }

}
