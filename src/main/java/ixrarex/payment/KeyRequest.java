package ixrarex.payment;

/**
 * The callback through which a card session asks for the keys it needs; the readers pass it on
 * to the session unchanged.
 */
public interface KeyRequest {
}
