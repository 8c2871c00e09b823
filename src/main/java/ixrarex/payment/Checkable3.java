/*
 * Single-method contract reporting, as a boolean, whether an implementer is satisfied.
 */
package ixrarex.payment;

public interface Checkable3 {

    boolean isSatisfied();
}
