package ixrarex.payment;

/**
 * Marks a reader session object (an event broker or a channel source) that payment controllers
 * hold without knowing its kind; each user casts it to the kind it needs.
 */
public interface EventMarker {
}
