/*
 * Wraps a single ChainableConsumer as a MarkerInterface4, with no behaviour of its own.
 */
package ixrarex.payment;

public final class ParamHolder implements MarkerInterface4 {

    public final ChainableConsumer source;

    public ParamHolder(final ChainableConsumer source) {
        this.source = source;
    }
}
