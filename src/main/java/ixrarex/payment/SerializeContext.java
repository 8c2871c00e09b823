package ixrarex.payment;

/**
 * Handed to a ValueSerializer so that it can serialize the values it holds with the
 * serializers registered for their own types.
 */
public interface SerializeContext {
    Serialized serialize(Object value);
}
