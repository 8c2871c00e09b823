package ixrarex.payment;

import java.lang.reflect.Type;

public final class JsonValueDeserializer implements JsonDeserializer2 {
    @Override
    public final Object deserialize(Serialized serialized, Type type, DeserializationContext deserializationContext) {
        // Reads the value as a string and maps it to ReaderModelType by code.
        return ReaderModelType.fromCode(serialized.getAsString());
    }

    public static final JsonValueDeserializer INSTANCE = new JsonValueDeserializer();
}
