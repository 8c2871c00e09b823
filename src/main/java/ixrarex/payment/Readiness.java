/*
 * Contract for anything that can report whether it is ready.
 */
package ixrarex.payment;

public interface Readiness {
    boolean isReady();
}
