package ixrarex.payment;

/**
 * The common type of the callbacks that a result dispatcher completes.
 */
public interface BaseCallback {
    void onError(ErrorData error);
}
