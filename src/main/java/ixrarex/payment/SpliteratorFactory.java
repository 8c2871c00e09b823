package ixrarex.payment;

import java.util.Collection;

/**
 * The spliterators the key and limit streams start from: one over a collection's elements, as
 * RxPlugins.spliterator makes it.
 */
public final class SpliteratorFactory {

    private SpliteratorFactory() {
    }

    public static <T> SourceSpliterator<T> fromCollection(Collection<T> collection) {
        return RxPlugins.spliterator(collection);
    }

    /** The same spliterator, under the name KeysResponseHandler calls. */
    public static <T> SourceSpliterator<T> of(Collection<T> collection) {
        return fromCollection(collection);
    }
}
