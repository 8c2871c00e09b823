package ixrarex.payment;

import java.lang.reflect.Type;

public final class ReceiptTypeDeserializer implements JsonDeserializer2 {
    public static final ReceiptTypeDeserializer INSTANCE = new ReceiptTypeDeserializer();

    /**
     * The JSON string must equal a constant's value exactly; a missing or unknown one gives null.
     */
    @Override
    public final Object deserialize(Serialized json, Type type, DeserializationContext context) {
        String value = json == null ? null : json.getAsString();
        for (ReceiptType constant : ReceiptType.values()) {
            if (constant.value.equals(value)) {
                return constant;
            }
        }
        return null;
    }
}
