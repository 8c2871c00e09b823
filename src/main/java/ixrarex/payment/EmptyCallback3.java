package ixrarex.payment;

/**
 * Marker type that adds no methods to BaseCallback.
 */
public interface EmptyCallback3 extends BaseCallback {}
