package ixrarex.payment;

import java.lang.reflect.Type;

public final class ReaderTypeDeserializer implements JsonDeserializer2 {
    public static final ReaderTypeDeserializer INSTANCE = new ReaderTypeDeserializer();

    @Override
    public final Object deserialize(Serialized serialized, Type type, DeserializationContext context) {
        PinMode fallback = PinMode.NO;
        if (serialized != null) {
            String version = serialized.getAsString();
            PinMode[] modes = PinMode.values();
            // Only the first six PinMode constants are compared by label. A null input, null string
            // or no match gives NO.
            for (int i = 0; i < 6; i++) {
                PinMode entry = modes[i];
                if (entry.label.equals(version)) {
                    return entry;
                }
            }
            return fallback;
        }

        return fallback;
    }
}
