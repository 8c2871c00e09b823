package ixrarex.payment;

/**
 * The answer a RemoteCallService gives to a fetched RemoteRequest.
 */
public class RemoteResponse {
}
