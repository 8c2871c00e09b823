/*
 * Declares a chainable stream with filter, map, first-match, all-match, array and per-item
 * operations.
 */
package ixrarex.payment;

public interface ObservableStream<T> extends ChainedStream<T, ObservableStream<T>> {
    /**
     * Covers the whole args array, from index 0 up to args.length, with false passed as the second
     * argument.
     */
    static <T> ObservableStream<T> of(T... args) {
        return RxPlugins.stream(RxPlugins.spliterator(args, 0, args.length), false);
    }

    void forEachItem(ChainableConsumer<? super T> action);

    ObservableStream<T> filter(ValuePredicate<? super T> predicate);

    <R> ObservableStream<R> map(Mapper<? super T, ? extends R> mapper);

    OptionalWrapper<T> findFirst();

    boolean allMatch(ValuePredicate<? super T> predicate);

    <A> A[] toArray(IndexedProvider<A[]> generator);
}
