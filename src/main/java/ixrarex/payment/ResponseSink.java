package ixrarex.payment;

/**
 * Fixes Request to ResponsePayload and declares nothing further.
 */
public interface ResponseSink extends Request<ResponsePayload> {
}
