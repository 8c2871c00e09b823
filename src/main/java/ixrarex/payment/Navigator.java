package ixrarex.payment;

/**
 * Moves between the screens of a fragment host; the hosts' routers implement it.
 */
public interface Navigator {
}
