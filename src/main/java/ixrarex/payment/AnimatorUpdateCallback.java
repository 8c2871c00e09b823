package ixrarex.payment;

/**
 * Marks what ViewAnimation.setUpdateListener2 is given; the concrete callback is a
 * HostController$UpdateCallback, whose container is redrawn on every animation frame.
 */
public interface AnimatorUpdateCallback {
}
