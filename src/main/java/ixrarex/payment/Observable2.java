/*
 * Source that delivers values of type T to the Observer passed to subscribe.
 */
package ixrarex.payment;

public interface Observable2<T> {

    void subscribe(Observer<? super T> observer);
}
