package ixrarex.payment;

/**
 * A typed value that an unknown field's payload may hold in place of a message or an array of
 * messages (ExtendableMessage tells the kinds apart when it stores raw field bytes).
 */
public interface MessageValue {
}
