/*
 * Maps one object to another; neither type is fixed by the interface.
 */
package ixrarex.payment;

public interface Transformer2 {
    Object transform(Object instance);
}
