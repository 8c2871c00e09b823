package ixrarex.payment;

/**
 * Hears the outcome of the credentials step (PaymentRequestAction) as a ParamRequest with the
 * server's code and text, and its repeats as progress.
 */
public interface CredentialsEventData extends IndexedCallback<ParamRequest> {
}
