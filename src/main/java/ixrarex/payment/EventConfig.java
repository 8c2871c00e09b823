package ixrarex.payment;

/**
 * An event kind that EventDispatcher2 keeps an entry for; KeyBlock lists the ones to dispatch.
 */
public interface EventConfig {
}
