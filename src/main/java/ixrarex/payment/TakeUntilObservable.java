/*
 * Relays items from a source until a second publisher emits or completes, then ends the
 * downstream. subscribeActual hands the parent to the observer first and subscribes the other
 * publisher before the source, so a signal from the other can end the stream before any item. The
 * main observer's AtomicInteger serializes onNext against the terminal signal from drain. Errors
 * from either side dispose the opposite subscription and are passed to ErrorReporter with the
 * shared ErrorCollector.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilObservable<T, U> extends BaseSubscriber<T, T> {

  public final Publisher<? extends U> other;

  public TakeUntilObservable(Publisher<T> source, Publisher<? extends U> other) {
    super(source);
    this.other = other;
  }

  @Override
  public void subscribeActual(PaymentObserver<? super T> observer) {
    TakeUntilMainObserver<T, U> parent = new TakeUntilMainObserver<>(observer);
    observer.onSubscribe(parent);
    other.subscribe(parent.otherObserver);
    source.subscribe(parent);
  }

  public static final class TakeUntilMainObserver<T, U> extends AtomicInteger implements
      PaymentObserver<T>, Disposable {

    public final PaymentObserver<? super T> downstream;
    public final AtomicReference<Disposable> mainDisposable;

    public final TakeUntilOtherObserver otherObserver;

    public final ErrorCollector errors;

    public TakeUntilMainObserver(PaymentObserver<? super T> downstream) {
      this.downstream = downstream;
      this.mainDisposable = new AtomicReference<>();
      this.otherObserver = new TakeUntilOtherObserver();
      this.errors = new ErrorCollector();
    }

    @Override
    public void onSubscribe(Disposable d) {
      // setOnce keeps only the first subscription handed in.
      DisposableHelper.setOnce(mainDisposable, d);
    }

    @Override
    public void onNext(T t) {
      PaymentObserver<? super T> a = downstream;
      ErrorCollector d = errors;
      // The counter is 0 when idle. Moving it to 1 marks an item in flight, and a nonzero value
      // drops the item. If drain runs during onNext it raises the count to 2, so decrementAndGet
      // leaves 1 and this thread delivers the terminal event.
      if (get() == 0 && compareAndSet(0, 1)) {
        a.onNext(t);
        if (decrementAndGet() != 0) {
          Throwable ex = d.takeError();
          if (ex != null) {
            a.onError(ex);
          } else {
            a.onComplete();
          }
        }
      }
    }

    @Override
    public void onError(Throwable t) {
      // Once the source ends, the other publisher no longer matters.
      DisposableHelper.dispose(otherObserver);
      ErrorReporter.reportError(downstream, t, this, errors);
    }

    @Override
    public void onComplete() {
      DisposableHelper.dispose(otherObserver);

      ErrorReporter.reportComplete(downstream, this, errors);
    }

    @Override
    public void dispose() {
      DisposableHelper.dispose(mainDisposable);
      DisposableHelper.dispose(otherObserver);
    }

    @Override
    public boolean isDisposed() {
      // Only the main subscription decides the disposed state.
      return DisposableHelper.isDisposed(mainDisposable.get());
    }

    public void drain() {
      // Cancelling the source first stops further items from arriving.
      DisposableHelper.dispose(mainDisposable);
      PaymentObserver<? super T> a = downstream;
      ErrorCollector d = errors;
      // getAndIncrement returns 0 only when no item is in flight and nothing has terminated yet;
      // otherwise the running onNext sees the raised count and finishes the stream itself.
      if (getAndIncrement() == 0) {
        Throwable ex = d.takeError();
        if (ex != null) {
          a.onError(ex);
        } else {
          a.onComplete();
        }
      }
    }

    public final class TakeUntilOtherObserver extends AtomicReference<Disposable> implements
        PaymentObserver<U> {

      @Override
      public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
      }

      @Override
      public void onNext(U t) {
        // The first item is enough, so this subscription is dropped before draining.
        DisposableHelper.dispose(this);

        TakeUntilMainObserver.this.drain();
      }

      @Override
      public void onError(Throwable t) {
        // An error from the other publisher cancels the source.
        DisposableHelper.dispose(mainDisposable);
        ErrorReporter.reportError(downstream, t, TakeUntilMainObserver.this, errors);
      }

      @Override
      public void onComplete() {
        // Completion without any item also ends the main stream.
        TakeUntilMainObserver.this.drain();
      }
    }
  }
}
