package ixrarex.payment;

/**
 * The screen that a card reader's interaction events are reported for.
 */
public interface InteractionHost {
}
