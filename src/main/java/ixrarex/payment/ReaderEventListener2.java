package ixrarex.payment;

/**
 * Fixes IndexedCallback's type argument to NamedRequest for implementers.
 */
public interface ReaderEventListener2 extends IndexedCallback<NamedRequest> {
}
