package ixrarex.payment;

public interface DisposableHandle extends BaseHandle {

    /**
     * Reports whether this handle has already been disposed.
     */
    boolean isDisposed();
}
