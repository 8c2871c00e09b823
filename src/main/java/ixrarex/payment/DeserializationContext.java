package ixrarex.payment;

import java.lang.reflect.Type;

/**
 * Handed to a JsonDeserializer2 so that it can read nested values with the serializer's other
 * adapters.
 */
public interface DeserializationContext {

    <T> T deserialize(Serialized serialized, Type type) throws BridgeException;
}
