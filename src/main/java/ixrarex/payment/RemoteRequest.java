package ixrarex.payment;

/**
 * A call that a RemoteCallService fetches; it names what is asked for and carries nothing more.
 */
public class RemoteRequest {
}
