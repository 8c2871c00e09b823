package ixrarex.payment;

/**
 * Combines two values into one result.
 */
public interface BinaryFunction {
    Object apply(Object first, Object second);
}
