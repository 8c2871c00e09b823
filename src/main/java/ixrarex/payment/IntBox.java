package ixrarex.payment;

/**
 * A mutable int shared between a caller and the tasks it posts (an animation's frame index).
 */
public final class IntBox {
    public int value;
}
