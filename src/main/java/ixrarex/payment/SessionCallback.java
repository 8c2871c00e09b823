package ixrarex.payment;

/**
 * Adds no methods; it only fixes the result type to SessionResult.
 */
public interface SessionCallback extends ResultCallback<SessionResult> {

}
