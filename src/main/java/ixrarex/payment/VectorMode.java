/*
 * Four modes, each declared with a flag that is true only for VECTOR and PACKED_VECTOR.
 */
package ixrarex.payment;

public enum VectorMode {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    VectorMode(boolean isVector) {

    }
}
