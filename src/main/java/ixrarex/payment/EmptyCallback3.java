package ixrarex.payment;

/**
 * A callback that a result dispatcher completes, told of the reader's error when the result
 * fails.
 */
public interface EmptyCallback3 extends BaseCallback {
    void onError(ErrorData errorData);
}
