package ixrarex.payment;

/**
 * The name LongSparseMap uses for ArrayUtils2's helpers; it adds no members of its own.
 */
public final class ContainerHelpers extends ArrayUtils2 {
    private ContainerHelpers() {
    }
}
