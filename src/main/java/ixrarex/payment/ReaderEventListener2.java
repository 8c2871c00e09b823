package ixrarex.payment;

/**
 * Fixes ResultCallback's type argument to NamedRequest for implementers.
 */
public interface ReaderEventListener2 extends ResultCallback<NamedRequest> {
}
