package ixrarex.payment;

/**
 * The subscription handle of a single-value source (see SingleObserver2): isDisposed tells whether
 * it has been disposed, dispose disposes it.
 */
public interface Disposable3 {
    boolean isDisposed();

    void dispose();
}
