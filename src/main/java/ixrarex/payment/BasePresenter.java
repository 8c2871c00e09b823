package ixrarex.payment;

/**
 * A presenter bound to a view, over the session store and the payment flow it reports to.
 *
 * @param <V> the view it drives
 */
public abstract class BasePresenter<V> {
    public V view;
    public final SessionStore sessionStore;
    public final PaymentMarker paymentInteractor;

    public BasePresenter(V view, SessionStore sessionStore, PaymentMarker paymentInteractor) {
        this.view = view;
        this.sessionStore = sessionStore;
        this.paymentInteractor = paymentInteractor;
    }

    /**
     * Points the presenter at a new view, such as the fragment's after it is created again.
     */
    public void bindView(V view) {
        this.view = view;
    }
}
