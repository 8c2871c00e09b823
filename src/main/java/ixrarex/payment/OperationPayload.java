package ixrarex.payment;

/**
 * The operationData part of an external application's request: each request type binds its own.
 */
public interface OperationPayload {
}
