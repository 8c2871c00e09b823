package ixrarex.payment;

import java.lang.reflect.Type;

public final class JsonValueDeserializer implements JsonDeserializer2 {
    @Override
    public final Object deserialize(Serialized serialized, Type type, DeserializationContext deserializationContext) {
        // Reads the value as a string and maps it to ReaderModel2 by code.
        return ReaderModel2.fromCode(serialized.getAsString());
    }

    public static final JsonValueDeserializer INSTANCE = new JsonValueDeserializer();
}
