package ixrarex.payment;

/**
 * A stream a subscriber hands a value callback and an error callback to (chain); Single is the
 * one SessionExecutor gives the card read's subscriber (ChainedFunction2).
 */
public abstract class ReactiveSource<T> {

    /** Subscribes with the two callbacks; the returned Disposable cancels the subscription. */
    public abstract Disposable chain(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError);
}
