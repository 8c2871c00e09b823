/*
 * IndexedCallback fixed to CodedRequest, adding no members of its own.
 */
package ixrarex.payment;

public interface ServiceCallback3 extends IndexedCallback<CodedRequest> {
}
