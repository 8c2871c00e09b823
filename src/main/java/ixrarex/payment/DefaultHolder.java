package ixrarex.payment;

/**
 * Adds no members: the event a printer ping is answered with.
 */
public class DefaultHolder implements Event {
}
