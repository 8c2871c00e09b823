package ixrarex.payment;

/**
 * Fixes Request to ResultPayload and declares nothing further.
 */
public interface ResponseSink extends Request<ResultPayload> {
}
