package ixrarex.payment;

/**
 * Fixes IndexedCallback's type argument to ProfileRequest for implementers.
 */
public interface ReaderResultListener extends IndexedCallback<ProfileRequest> {
}
