/*
 * Receives a stream's subscription handle, its items and an error.
 */
package ixrarex.payment;

public interface Observer<T> {
  void onError(Throwable throwable);
  void onSubscribe(Disposable disposable);
  void onNext(T t);
}
