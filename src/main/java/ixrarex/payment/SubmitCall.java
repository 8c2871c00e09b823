package ixrarex.payment;

/**
 * A call that a RemoteCallService submits without waiting for an answer (fetch is the call that
 * gives one).
 */
public class SubmitCall {
}
