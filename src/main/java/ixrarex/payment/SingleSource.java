package ixrarex.payment;

/**
 * A source of exactly one value or an error, delivered to a {@link SingleObserver}.
 */
public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
