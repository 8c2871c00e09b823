package ixrarex.payment;

/**
 * Fixes ResultCallback's type argument to ProfileRequest for implementers.
 */
public interface ReaderResultListener extends ResultCallback<ProfileRequest> {
}
