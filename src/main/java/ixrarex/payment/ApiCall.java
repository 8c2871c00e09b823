package ixrarex.payment;

/**
 * A call that a Google API client runs (GoogleApiClientBase.enqueue): R is its result, A the
 * client it runs on.
 */
public abstract class ApiCall<R extends CallResult, A extends ApiDefinition.ClientMarker> {
}
