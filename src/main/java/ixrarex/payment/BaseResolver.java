package ixrarex.payment;

/**
 * Receives a flow's items: first its subscription, then items, then one error or completion.
 */
public interface BaseResolver<T> {

    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
