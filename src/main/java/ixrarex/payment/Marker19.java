/*
 * An empty interface that adds only a type and no methods.
 */
package ixrarex.payment;

public interface Marker19 {
}
