/*
 * Interface with no methods; implementers gain only the type itself.
 */
package ixrarex.payment;

public interface ActionMarker {
}
