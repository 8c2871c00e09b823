/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package ixrarex.payment;

public interface LoadCallback {
}
