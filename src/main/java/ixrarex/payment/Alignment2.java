package ixrarex.payment;

/**
 * Declaration order gives ordinals 0 for ALIGN_NO through 3 for ALIGN_RIGHT.
 */
public enum Alignment2 {
    /** No alignment */
    ALIGN_NO,
    /** Place content to the left side */
    ALIGN_LEFT,
    /** Place content in the center */
    ALIGN_CENTER,
    /** Place content to the right side */
    ALIGN_RIGHT
}
