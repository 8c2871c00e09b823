/*
 * Reports through one boolean method whether something is ready.
 */
package ixrarex.payment;

public interface Readiness2 {

    boolean isReady();
}
