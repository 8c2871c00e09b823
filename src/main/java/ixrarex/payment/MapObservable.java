/*
 * Reactive operator that applies a mapper to each source item and emits the results. Each
 * subscription wraps the observer in a MapObserver, which forwards the upstream disposable and
 * stops after its first error.
 */
package ixrarex.payment;

import java.util.Objects;

public final class MapObservable<T, R> extends Observable<R> {
  
  public MapObservable(Observable2<? extends T> source, ThrowingFunction<? super T, ? extends R> mapper) {
    this.source = source;
    this.mapper = mapper;
  }
  
  @Override
  public void subscribeActual(Observer<? super R> observer) {
    source.subscribe(new MapObserver<T, R>(observer, mapper));
  }
  
  public final Observable2<? extends T> source;
  public final ThrowingFunction<? super T, ? extends R> mapper;
  
  public static final class MapObserver<T, R> implements Observer<T> {
    public MapObserver(Observer<? super R> actual, ThrowingFunction<? super T, ? extends R> mapper) {
      this.downstream = actual;
      this.mapper = mapper;
    }
  
    @Override
    public void onSubscribe(Disposable d) {
      this.upstream = d;
      downstream.onSubscribe(d);
    }
  
    @Override
    public void onNext(T t) {
      if (done) {
        return;
      }
      R v;
      try {
        v = mapper.apply(t);
        // A null result becomes a NullPointerException, so it takes the same path as a throwing
        // mapper: the upstream is disposed and downstream gets one onError.
        Objects.requireNonNull(v, "The mapper function returned a null value.");
      } catch (Throwable ex) {
        ErrorReporter.throwIfFatal(ex);
        upstream.dispose();
        onError(ex);
        return;
      }
      downstream.onNext(v);
    }
  
    @Override
    public void onError(Throwable t) {
      if (done) {
        return;
      }
      // Setting done first turns later items and errors into no-ops, so downstream sees at most
      // one onError.
      done = true;
      downstream.onError(t);
    }
    
    public final Observer<? super R> downstream;
    public final ThrowingFunction<? super T, ? extends R> mapper;
    private Disposable upstream;
    private boolean done;
  }
  
}
