/*
 * Reports two flags: whether something is active and whether it is ready.
 */
package ixrarex.payment;

public interface Validator {

    boolean isActive();

    boolean isReady();
}
