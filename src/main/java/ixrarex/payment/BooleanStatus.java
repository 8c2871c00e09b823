/*
 * Reports two separate boolean states, available and enabled, for an implementer to answer.
 */
package ixrarex.payment;

public interface BooleanStatus {

    boolean isAvailable();

    boolean isEnabled();
}
