package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delivers one value to an observer and completes it, unless it is disposed first. The state
 * moves once from START to ON_NEXT while the value is delivered, then to ON_COMPLETE; disposing
 * sets ON_COMPLETE at once, so no completion follows.
 */
public final class ScalarEmitter<T> extends AtomicInteger implements Disposable, Runnable {
    public static final int START = 0;
    public static final int ON_NEXT = 2;
    public static final int ON_COMPLETE = 3;

    public final PaymentObserver<? super T> observer;
    public final T value;

    public ScalarEmitter(PaymentObserver<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void run() {
        if (get() == START && compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            if (get() == ON_NEXT) {
                lazySet(ON_COMPLETE);
                observer.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        set(ON_COMPLETE);
    }

    @Override
    public boolean isDisposed() {
        return get() == ON_COMPLETE;
    }
}
