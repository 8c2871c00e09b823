package ixrarex.payment;

import java.lang.reflect.Type;

public final class CardEntryModeDeserializer implements JsonDeserializer2 {
    public static final CardEntryModeDeserializer INSTANCE = new CardEntryModeDeserializer();

    /**
     * The JSON string must equal a constant's code exactly; a missing or unknown one gives UNKNOWN.
     */
    @Override
    public final Object deserialize(Serialized json, Type type, DeserializationContext context) {
        String value = json == null ? null : json.getAsString();
        for (CardEntryMode3 constant : CardEntryMode3.values()) {
            if (constant.code.equals(value)) {
                return constant;
            }
        }
        return CardEntryMode3.UNKNOWN;
    }
}
