package ixrarex.payment;

import java.lang.reflect.Type;

public final class SideDeserializer implements JsonDeserializer2 {

    public static final SideDeserializer INSTANCE = new SideDeserializer();

    /**
     * The JSON string must equal a Side's name exactly. Unknown or unmatched strings fall back to
     * Side.RIGHT, never null.
     */
    @Override
    public final Object deserialize(Serialized json, Type type, DeserializationContext context) {
        String value = json.getAsString();
        Side result = null;
        for (Side side : Side.values()) {
            if (side.name().equals(value)) {
                result = side;
                break;
            }
        }
        result = DialogUtils.firstNonNull(result, Side.RIGHT);

        return result;
    }
}
