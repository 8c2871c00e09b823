/*
 * JSON deserializer that maps a string element to the ReadMethod with an equal code, returning
 * UNKNOWN for null or unmatched input.
 */
package ixrarex.payment;

import java.lang.reflect.Type;

public final class AuthTypeDeserializer implements JsonDeserializer2 {
    public static final AuthTypeDeserializer INSTANCE = new AuthTypeDeserializer();

    @Override
    public final Object deserialize(Serialized jsonElement, Type type, DeserializationContext jsonDeserializationContext) {
        ReadMethod result = ReadMethod.UNKNOWN;
        if (jsonElement != null) {
            String value = jsonElement.getAsString();
            ReadMethod[] values = ReadMethod.values();
            // Only the first four ReadMethod constants are compared, so the enum needs at least
            // four.
            for (int i = 0; i < 4; i++) {
                ReadMethod method = values[i];
                if (method.code.equals(value)) {
                    return method;
                }
            }
            return result;
        }
        return result;
    }
}
