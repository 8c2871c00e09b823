package ixrarex.payment;

import java.lang.reflect.Type;

public final class SlipPrintModeDeserializer implements JsonDeserializer2 {
    public static final SlipPrintModeDeserializer INSTANCE = new SlipPrintModeDeserializer();

    /**
     * The JSON string must equal a constant's value exactly; a missing or unknown one gives null.
     */
    @Override
    public final Object deserialize(Serialized json, Type type, DeserializationContext context) {
        String value = json == null ? null : json.getAsString();
        for (SlipPrintMode constant : SlipPrintMode.values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
