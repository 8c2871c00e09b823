/*
 * Single-method contract that turns one untyped object into another; callers must cast the result.
 */
package ixrarex.payment;

public interface Converter2 {
    Object convert(Object input);
}
