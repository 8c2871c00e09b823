package ixrarex.payment;

import java.lang.reflect.Type;

public final class LoginTypeDeserializer implements JsonDeserializer2 {
    public static final LoginTypeDeserializer INSTANCE = new LoginTypeDeserializer();

    /**
     * The JSON string must equal a constant's value exactly; a missing or unknown one gives UNKNOWN.
     */
    @Override
    public final Object deserialize(Serialized json, Type type, DeserializationContext context) {
        String value = json == null ? null : json.getAsString();
        for (LoginType2 constant : LoginType2.values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return LoginType2.UNKNOWN;
    }
}
