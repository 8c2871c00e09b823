package ixrarex.payment;

/**
 * Something that carries an Android context for the code it is handed to.
 */
public interface ContextSource {
}
