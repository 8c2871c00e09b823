package ixrarex.payment;

/**
 * The message store a screen's Owner holds (a MessageStore); it adds no members.
 */
public interface MessageSource {
}
