package ixrarex.payment;

/**
 * The error a RemoteCallService gives instead of a RemoteResponse.
 */
public class RemoteError {
}
