/*
 * Specializes IndexedCallback to SessionRequest values and adds no members.
 */
package ixrarex.payment;

public interface GenericCallback extends IndexedCallback<SessionRequest> {
}
