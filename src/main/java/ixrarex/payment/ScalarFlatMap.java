/*
 * Flat-maps one stored value: each subscription applies the mapper and subscribes the observer to
 * the Publisher it returns. When that Publisher is also a Callable, it is called directly and its
 * value is emitted through a ScalarEmitter, without subscribing. Mapping or calling errors are
 * reported as onSubscribe followed by onError.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ScalarFlatMap<T, R> extends Observable4<R> {
    public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;
    public final T value;

    public ScalarFlatMap(T value, ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super R> observer) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        Publisher source;
        try {
            Object mapped = this.mapper.apply(this.value);
            // A null from the mapper becomes a NullPointerException with this message, which the
            // catch reports like any other mapper failure.
            Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
            source = (Publisher) mapped;
        } catch (Throwable th) {
            // Every early exit calls onSubscribe before onError or onComplete, so the observer
            // always receives a disposable first.
            observer.onSubscribe(empty);
            observer.onError(th);
            return;
        }
        if (source instanceof Callable) {
            Object result;
            try {
                result = ((Callable) source).call();
            } catch (Throwable th2) {
                // The thrown value is passed to ErrorReporter.throwIfFatal before it is delivered;
                // the mapper's catch above has no such check.
                ErrorReporter.throwIfFatal(th2);
                observer.onSubscribe(empty);
                observer.onError(th2);
                return;
            }
            // A null result counts as an empty source: the observer completes without receiving
            // any item.
            if (result == null) {
                observer.onSubscribe(empty);
                observer.onComplete();
                return;
            }
            ScalarEmitter emitter = new ScalarEmitter(observer, result);
            // onSubscribe comes before run, so the observer holds the emitter before the value is
            // emitted.
            observer.onSubscribe(emitter);
            emitter.run();
        } else {
            // Any other publisher receives the observer directly and drives its signals itself.
            source.subscribe(observer);
        }
    }
}
