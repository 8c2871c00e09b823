package ixrarex.payment;

/**
 * The callback through which a card session asks for its configuration; the readers hand it on to
 * the session unchanged.
 */
public interface ConfigRequest2 {
}
