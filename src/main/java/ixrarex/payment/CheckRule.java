package ixrarex.payment;

/**
 * One check of a request message (RequestMessage.validators); the message only carries the list.
 */
public class CheckRule {
}
