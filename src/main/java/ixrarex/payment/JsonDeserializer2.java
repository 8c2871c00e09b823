package ixrarex.payment;

import java.lang.reflect.Type;

/**
 * Reads a value of the given type from its serialized tree; JsonBuilder registers it with gson.
 */
public interface JsonDeserializer2 {
    Object deserialize(Serialized serialized, Type type, DeserializationContext context) throws BridgeException;
}
