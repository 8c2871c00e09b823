/*
 * Reactive operator that passes on only the items a predicate accepts. subscribeActual wraps the
 * downstream observer in a FilterObserver subscribed to the source. In normal mode onNext tests
 * each item, and in fused mode the filtering moves into poll.
 */
package ixrarex.payment;

public final class FilterObservable<T> extends BaseSubscriber<T, T> {
  
  public FilterObservable(Publisher<T> source, Predicate<? super T> predicate) {
    super(source);
    this.predicate = predicate;
  }
  
  @Override
  public void subscribeActual(PaymentObserver<? super T> observer) {
    source.subscribe(new FilterObserver<>(observer, predicate));
  }
  
  public static final class FilterObserver<T> extends BaseFuseableObserver<T, T> {
    
    public FilterObserver(PaymentObserver<? super T> downstream, Predicate<? super T> accept) {
      super(downstream);
      predicate = accept;
    }
  
    @Override
    public void onNext(T t) {
      // In fused mode the item stays in the queue, and a null signal tells downstream to call
      // poll, which applies the predicate.
      if (fusionMode != 0) {
        downstream.onNext(null);
        return;
      }
    
      boolean accept;
      try {
        accept = predicate.test(t);
      } catch (Throwable ex) {
        ErrorReporter.throwIfFatal(ex);
        upstream.dispose();
        onError(ex);
        return;
      }
    
      if (accept) {
        downstream.onNext(t);
      }
    }
  
    @Override
    public int requestFusion(int mode) {
      return transitiveFusion(mode);
    }
  
    @Override
    public T poll() throws Exception {
      // Skips rejected items in one call and returns null once the queue is empty.
      while (true) {
        T v = queue.poll();
        if (v == null || predicate.test(v)) {
          return v;
        }
      }
    }
    
    public final Predicate<? super T> predicate;
  }
  
  public final Predicate<? super T> predicate;
}
