/*
 * Specializes IndexedCallback to TaggedRequest values and adds no members.
 */
package ixrarex.payment;

public interface DataCallback extends IndexedCallback<TaggedRequest> {
}
