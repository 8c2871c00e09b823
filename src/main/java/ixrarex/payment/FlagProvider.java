/*
 * Contract for an object that can report whether it is valid.
 */
package ixrarex.payment;

public interface FlagProvider {
    boolean isValid();
}
