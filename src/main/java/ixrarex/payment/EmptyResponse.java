package ixrarex.payment;

/**
 * Response class for methods without result.
 */
public class EmptyResponse extends SessionBase {
}
