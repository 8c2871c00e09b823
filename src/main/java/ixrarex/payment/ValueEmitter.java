/*
 * Source that delivers values of type T to a subscribed ResultCallback2; subscribing may throw.
 */
package ixrarex.payment;

public interface ValueEmitter<T> {

    public void subscribe(ResultCallback2<T> callbackClient) throws Exception;
}
