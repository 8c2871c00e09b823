package ixrarex.payment;

/**
 * The measurement limits that LazyProvider loads once from the config: each call reads one of
 * them.
 */
public interface Counter {
    long getCount();

    long count();

    long value();

    long getValue();

    long provide();
}
