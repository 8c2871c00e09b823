/*
 * Source of T values; each PaymentObserver registers by calling subscribe.
 */
package ixrarex.payment;

public interface Publisher<T> {
    void subscribe(PaymentObserver<? super T> paymentObserver);
}
